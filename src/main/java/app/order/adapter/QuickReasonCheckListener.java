/*
 * Relays a check-state change of a quick reason row to the owning ReasonAdapter's listener, along
 * with the row position and reason captured at creation and the adapter's full reason list.
 */
package app.order.adapter;

import android.widget.CompoundButton;

import com.dramelio.recoposorder.mvvm.model.bean.QuickReason;

import kotlin.jvm.internal.Intrinsics;

public final class QuickReasonCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ReasonAdapter owner;
    public final int position;
    public final QuickReason.Reason reason;

    public QuickReasonCheckListener(ReasonAdapter reasonAdapter, int i, QuickReason.Reason reason) {
        this.owner = reasonAdapter;
        this.position = i;
        this.reason = reason;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ReasonAdapter owner = this.owner;
        int position = this.position;
        QuickReason.Reason reason = this.reason;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ReasonAdapter.OnReasonCheckedListener listener = owner.getListener();
        // The listener is fetched at each change, so with none set the change is dropped; the
        // reasons list is passed as the adapter returns it.
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(reason, "item");
            listener.onCheckedChanged(z, position, reason, owner.getReasons());
        }
    }
}
