/*
 * Recomputes a Boolean MediatorLiveData from three ShopTableViewModel2 flags whenever an observed
 * source changes. The mediator and the view model are fixed at construction. onChanged ignores the
 * value it receives and reads getCanTurnTable, getCanSplit and getCanMerge directly, so one
 * instance can be added for several sources.
 */
package app.order.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CombinedStateObserver implements Observer {
    public final MediatorLiveData<Boolean> $this_apply;
    public final ShopTableViewModel2 this$0;

    public CombinedStateObserver(MediatorLiveData<Boolean> mediator, ShopTableViewModel2 shopTableViewModel) {
        this.$this_apply = mediator;
        this.this$0 = shopTableViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // A flag whose value is still null fails the equality test with TRUE, so unset flags count
        // as false; e.g. null, false, true gives true.
        MediatorLiveData<Boolean> mediator = this.$this_apply;
        ShopTableViewModel2 shopTableViewModel = this.this$0;
        // true while any of the table actions is available
        mediator.setValue(Intrinsics.areEqual(shopTableViewModel.getCanTurnTable().getValue(), (Object) Boolean.TRUE) || Intrinsics.areEqual(shopTableViewModel.getCanSplit().getValue(), (Object) Boolean.TRUE) || Intrinsics.areEqual(shopTableViewModel.getCanMerge().getValue(), (Object) Boolean.TRUE));
    }
}
