/*
 * Tracks the refund reasons the user ticks, keeping an ordered list of selected labels in step
 * with a label adapter's insert and remove notifications.
 */
package app.order.viewmodel;

import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

import com.dramelio.recoposorder.mvvm.model.bean.order.ShopTableRefundProductProxy;

import java.util.ArrayList;
import java.util.List;

import app.order.adapter.DelectableLabelAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class RefundReasonHandler extends RefundProductViewModel {

    public final DelectableLabelAdapter reasonAdapter = new DelectableLabelAdapter();
    public final MutableLiveData<List<String>> selectedReasons = new MutableLiveData<>(new ArrayList<>());
    public ShopTableRefundProductProxy refundProxy;
    public final void onReasonChecked(CompoundButton v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // The list is changed in place without setValue, so observers of selectedReasons are not
        // told; only the adapter is notified.
        List<String> reasons = selectedReasons.getValue();
        Intrinsics.checkNotNull(reasons);
        String label = v.getText().toString();
        int index = reasons.indexOf(label);
        if (v.isChecked()) {
            if (index == -1) {
                reasons.add(label);
                // A new label goes at the end, so the inserted position is the new last index. A
                // label that is already listed is ignored.
                reasonAdapter.notifyItemRangeInserted(reasons.size() - 1, 1);
            }
        } else {
            if (index >= 0) {
                reasons.remove(label);
                // Notifies at the label's old index; for example, unticking the first of two
                // selected labels removes position 0.
                reasonAdapter.notifyItemRangeRemoved(index, 1);
            }
        }
    }

}
