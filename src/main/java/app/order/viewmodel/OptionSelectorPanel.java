/*
 * Option selection panel state built on OrderSpecsViewModel. It holds two list adapters that the
 * owner must assign before use, and both are redrawn whenever remark entry is switched.
 */
package app.order.viewmodel;

import android.annotation.SuppressLint;

import app.order.adapter.OptionGroupAdapter;
import app.order.adapter.SpecsOptionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class OptionSelectorPanel extends OrderSpecsViewModel {
    public SpecsOptionAdapter singleOptionAdapter;
    /**
     * Both adapters are set from outside, and reading either through its getter before assignment
     * throws.
     */
    public OptionGroupAdapter optionGroupAdapter;

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void setRemarkEnabled(boolean enabled) {
        // Enabling clears the selected option, and disabling leaves it as it is. Both adapters are
        // redrawn either way, so both must be assigned first.
        if (enabled) {
            selectedOption.setValue(null);
        }

        this.getSingleOptionAdapter().notifyDataSetChanged();
        this.getOptionGroupAdapter().notifyDataSetChanged();
    }

    /**
     * Replaces the inherited onCleared with an empty body.
     */
    @Override
    public void onCleared(){}


    /**
     * Returns the adapter, or throws UninitializedPropertyAccessException naming the field. The
     * throw null that follows is never reached, because the helper always throws.
     */
    public final OptionGroupAdapter getOptionGroupAdapter() {
        final OptionGroupAdapter adapter = this.optionGroupAdapter;
        if (adapter != null) {
            return adapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("optionGroupAdapter");
            throw null;
        }
    }


    public final SpecsOptionAdapter getSingleOptionAdapter() {
        final SpecsOptionAdapter adapter = this.singleOptionAdapter;
        if (adapter != null) {
            return adapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("singleOptionAdapter");
            throw null;
        }
    }


}
