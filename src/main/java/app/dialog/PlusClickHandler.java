/*
 * Plus-button handler of OptionPickDialog. It raises the selected option's count through
 * OptionIncrementAction, built with the specs currently selected on the panel.
 */
package app.dialog;

import android.view.View;

import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.order.viewmodel.OptionSelectorPanel;

public final class PlusClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final OptionSelectorPanel viewModel;

    public PlusClickHandler(OptionSelectorPanel optionSelectorPanel) {
        super(1);
        this.viewModel = optionSelectorPanel;
    }

    @Override
    public Unit invoke(View view) {
        Specs value = this.viewModel.selectedSpecs.getValue();
        // With no specs selected nothing is incremented, but setClickLocked still runs. The specs read
        // here is captured for the increment.
        if (value != null) {
            OptionSelectorPanel optionSelectorPanel = this.viewModel;
            // Each tap builds a new action, so a later change of specs applies from the next tap
            // on.
            optionSelectorPanel.consumeSelectedOption(new OptionIncrementAction(value, optionSelectorPanel));
        }
        ExtUtilKt.setClickLocked(view, false);
        return Unit.INSTANCE;
    }
}
