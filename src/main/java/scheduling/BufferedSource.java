/*
 * Runs greenDAO reactive transactions on a DAO session. The session and the optional scheduler are
 * handed to RxTransaction unchanged.
 */
package scheduling;

import org.greenrobot.greendao.AbstractDaoSession;

import org.greenrobot.greendao.rx.RxTransaction;

import rx.Scheduler;

/**
 * Reactive transactions bound to a DAO session.
 */
public class BufferedSource extends RxTransaction {

    public BufferedSource(final AbstractDaoSession bufferredFuture,
            final Scheduler lockScheduler) {
        super(bufferredFuture, lockScheduler);
    }

    public BufferedSource(AbstractDaoSession bufferredFuture) {
        super(bufferredFuture);
    }
}
