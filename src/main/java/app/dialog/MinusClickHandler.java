/*
 * Minus-button handler of OptionPickDialog that lowers the selected option's count through
 * OptionDecrementAction.
 */
package app.dialog;

import android.view.View;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.order.viewmodel.OptionSelectorPanel;

/**
 * Minus button. It passes the selected option to OptionDecrementAction, then calls setClickLocked with
 * false.
 */
public final class MinusClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final OptionSelectorPanel viewModel;

    public MinusClickHandler(OptionSelectorPanel optionSelectorPanel) {
        super(1);
        this.viewModel = optionSelectorPanel;
    }

    @Override
    public Unit invoke(View view) {
        OptionSelectorPanel optionSelectorPanel = this.viewModel;
        // Each tap builds a new action around the same panel. All count and stock rules live in
        // OptionDecrementAction.
        optionSelectorPanel.consumeSelectedOption(new OptionDecrementAction(optionSelectorPanel));
        ExtUtilKt.setClickLocked(view, false);
        return Unit.INSTANCE;
    }
}
