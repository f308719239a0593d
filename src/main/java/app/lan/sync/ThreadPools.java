package app.lan.sync;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Pool sizes and the thread factory of the LAN task executor.
 */
public final class ThreadPools {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    /** Names threads "<prefix>-<n>", in the given group (null: the creating thread's group). */
    public static final class NamedThreadFactory implements ThreadFactory {
        private final String prefix;
        private final ThreadGroup group;
        private final AtomicInteger count = new AtomicInteger(1);

        public NamedThreadFactory(String prefix, ThreadGroup group) {
            this.prefix = prefix;
            this.group = group;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(group, runnable, prefix + "-" + count.getAndIncrement());
        }
    }
}
