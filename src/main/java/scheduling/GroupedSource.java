package scheduling;

import org.greenrobot.greendao.AbstractDao;

import r.e_2;

import rx.Scheduler;

/**
 * Reactive access to a DAO; the DAO argument itself is not retained.
 */
public class GroupedSource<T, K> extends e_2 {

    /**
     * The DAO is ignored. Only the scheduler reaches the superclass.
     */
    public GroupedSource(final AbstractDao<T, K> generator,
            final Scheduler lockScheduler) {
        super(lockScheduler);
    }

    /**
     * Without a scheduler, null is passed up.
     */
    public GroupedSource(AbstractDao<T, K> generator) {
        super((Object) null);
    }
}
