/*
 * Builds a new single-thread executor on each invoke; LanSyncManager wraps it in a lazy, so only
 * one is made and then reused.
 */
package app.lan.sync;

import java.util.concurrent.Executors;

public final class SingleThreadExecutorProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SingleThreadExecutorProvider instance = new SingleThreadExecutorProvider();

    public SingleThreadExecutorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Executors.newSingleThreadExecutor();
    }
}
