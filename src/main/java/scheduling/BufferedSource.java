package scheduling;

import pa.c_2;

import r.e_2;

import rx.Scheduler;

/**
 * Reactive access bound to a DAO session; the session argument itself is not retained.
 */
public class BufferedSource extends e_2 {

    /**
     * The session is ignored. Only the scheduler reaches the superclass.
     */
    public BufferedSource(final c_2 bufferredFuture,
            final Scheduler lockScheduler) {
        super(lockScheduler);
    }

    /**
     * The argument is unused and a fixed 7 is passed up.
     */
    public BufferedSource(c_2 bufferredFuture) {
        super(7);
    }
}
