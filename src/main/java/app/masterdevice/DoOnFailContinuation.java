/*
 * Wraps a failure callback as a two-argument suspend lambda. invoke builds a fresh copy through
 * create, then runs invokeSuspend at once with Unit. That call checks the result and then passes
 * the message to onFail. When no message was given, the sync-data-failed string resource is passed
 * instead.
 */
package app.masterdevice;

import com.dramelio.recoposorder.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.lan.sync.CommonUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
        c = "com.dramelio.recoposorder.mvvm.model.MasterDeviceModel$doOnFail$2",
        f = "MasterDeviceModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DoOnFailContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String $message;
    public final Function1 $onFail;

    public DoOnFailContinuation(Function1 onFail, String message, Continuation completion) {
        // super(2, ...) sets the lambda's arity to two, matching Function2.
        super(2, completion);
        this.$onFail = onFail;
        this.$message = message;
    }

    public Object invokeSuspend( Object result) {
        // The result goes through throwOnFailure first, so onFail runs only if that call returns.
        // A failed sync leaves the last sync time as it was.
        CommonUtils.throwOnFailure(result);
        this.$onFail.invoke(this.$message == null ? CommonUtils.getStringRes(R.string.http_error_sync_data_fail) : this.$message);
        return Unit.INSTANCE;
    }

    public final Continuation create( Object value,  Continuation completion) {
        // Copies the captured callback and message into a new instance bound to the given
        // completion; the value argument is not used.
        return (Continuation) (new DoOnFailContinuation(this.$onFail, this.$message, completion));
    }

    public Object invoke(Object scope, Object completion) {
        // The scope only reaches create, where it is ignored, so each call behaves the same
        // whatever scope it receives.
        return ((DoOnFailContinuation)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
