/*
 * Single shared function that recomputes a TableSelectViewModel's canProceed flag. The flag is
 * true only when CollectionUtil.isPresent accepts both the selected area and the keyword, and
 * false otherwise. It returns Unit. Because it calls setValue, it has to run on the main thread.
 */
package app.order.viewmodel;

import android.os.Handler;

import kotlin.jvm.internal.Lambda;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import util.CollectionUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnableStateUpdater extends Lambda implements Function1 {
    public static final EnableStateUpdater INSTANCE = new EnableStateUpdater();

    public EnableStateUpdater() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        TableSelectViewModel tableSelectViewModel = (TableSelectViewModel) obj;
        Handler handler = ExtUtilKt.mainHandler;
        tableSelectViewModel.canProceed.setValue(CollectionUtil.isPresent(tableSelectViewModel.selectedTable.getValue()) && CollectionUtil.isPresent(tableSelectViewModel.keyword.getValue()));
        return Unit.INSTANCE;
    }
}
