/*
 * Gives reactive access to a greenDAO DAO. The DAO and the optional scheduler are passed straight
 * to RxDao.
 */
package scheduling;

import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.rx.RxDao;

import rx.Scheduler;

/**
 * Reactive access to a DAO.
 */
public class GroupedSource<T, K> extends RxDao<T, K> {

    public GroupedSource(final AbstractDao<T, K> generator,
            final Scheduler lockScheduler) {
        super(generator, lockScheduler);
    }

    public GroupedSource(AbstractDao<T, K> generator) {
        super(generator);
    }
}
