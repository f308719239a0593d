/*
 * Handles a submitted shop name: it ends the dialog's binding state and then passes the name on to
 * the given callback.
 */
package app.order.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopNameSubmitAction extends Lambda<Unit> implements Function1<String, Unit> {

    public final BindShopDialogViewModel viewModel;

    public final Function1<String, Unit> onSubmit;

    public ShopNameSubmitAction(BindShopDialogViewModel viewModel, Function1<? super String, Unit> onSubmit) {
        // Arity 1, for the single name argument.
        super(1);
        this.viewModel = viewModel;
        this.onSubmit = (Function1<String, Unit>) onSubmit;
    }

    @Override
    public Unit invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Cleared before the callback runs, so anything the callback triggers sees binding already
        // off. A null name throws before this line.
        viewModel.isBinding.setValue(Boolean.FALSE);
        onSubmit.invoke(it);
        return Unit.INSTANCE;
    }
}
