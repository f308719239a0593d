/*
 * Holds one shared thread pool for LAN communication tasks; its threads are named from
 * "LanCommTask", and even core threads end after 30 idle seconds.
 */
package app.lan.sync;


import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LanTaskExecutor {
    public static final LanTaskExecutor instance = null;
    public static final ThreadPoolExecutor executor;

    static {
        // Because the queue is unbounded, threads beyond CORE_POOL_SIZE are never started; extra
        // tasks wait in the queue.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(ThreadPools.CORE_POOL_SIZE, ThreadPools.MAX_POOL_SIZE, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadPools.NamedThreadFactory("LanCommTask", null));
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }
}
