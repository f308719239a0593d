/*
 * Adapts a no-argument function to a load callback. A successful load runs the function if one was
 * given, and an error is ignored.
 */
package app.masterdevice;

import com.melvitix.tool.bean.Bean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.ui.adapter.NetworkLoader;

public final class SimpleCallback implements NetworkLoader.LoadCallback {
    public final Function0<Unit> callback;

    public SimpleCallback(Function0<Unit> function0) {
        this.callback = function0;
    }

    @Override
    public void onSuccess(Object o) {
        // The success value must be a non-null Bean, otherwise this throws before the function
        // runs.
        Intrinsics.checkNotNullParameter((Bean) o, "bean");
        Function0<Unit> function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
    }
}
