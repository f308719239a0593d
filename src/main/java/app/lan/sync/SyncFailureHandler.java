/*
 * Kotlin callback of type (Boolean) -> Unit that logs SyncTask.ZERO through ErrorLogger when given
 * false and does nothing when given true; INSTANCE is a stateless shared copy.
 */
package app.lan.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.util.ErrorLogger;

/**
 * 同步失败处理器
 */
public final class SyncFailureHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final SyncFailureHandler INSTANCE = new SyncFailureHandler();

    public SyncFailureHandler() {
        super(1);
    }

    public final void invoke(boolean success) {
        if (!success) {
            ErrorLogger.INSTANCE.log(SyncTask.ZERO);
        }
    }

    @Override
    public Unit invoke(Boolean p1) {
        invoke(p1.booleanValue());
        return Unit.INSTANCE;
    }
}
