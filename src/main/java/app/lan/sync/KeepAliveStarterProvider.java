/*
 * Returns the mode-0 KeepAliveStarter, so LanSyncManager's keepAliveStarter lazy value resolves to
 * the runnable that starts heartbeats.
 */
package app.lan.sync;

public final class KeepAliveStarterProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final KeepAliveStarterProvider instance = new KeepAliveStarterProvider();

    public KeepAliveStarterProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return KeepAliveStarter.STARTER;
    }
}
