package app.lan.sync;

/**
 * Always yields the shared STARTER, the only mode that schedules the heartbeat.
 */
public final class KeepAliveStarterProvider extends b9.j_2 implements a9.a_2 {
    public static final KeepAliveStarterProvider instance = new KeepAliveStarterProvider();

    public KeepAliveStarterProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return KeepAliveStarter.STARTER;
    }
}
