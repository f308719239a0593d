/*
 * Handles the arrival switch on a booking-record row by moving the adapter's selectedRecord to the
 * tapped record. If a different record was selected before, its arrival status is first reset to 0
 * and its row redrawn. The tapped record then gets its new status and its row is redrawn. Finally
 * the adapter's itemListener, if set, is told about the change. The adapter's selectedRecord field
 * is the state shared by every listener made for its rows.
 */
package app.order.adapter;

import android.view.View;

import app.binding.BookRecordItemBinding;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableBookingRecordDto;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;
import com.dramelio.recoposorder.mvvm.view.widget.SimpleSwitch;
import kotlin.jvm.internal.Intrinsics;

public final class ArrivalStatusListener implements SimpleSwitch.OnCheckChangeListener {
    public final OrderItemAdapter owner;
    public final ShopTableBookingRecordDto record;
    public final BindingViewHolder<BookRecordItemBinding> holder;

    public ArrivalStatusListener(OrderItemAdapter owner, ShopTableBookingRecordDto record, BindingViewHolder<BookRecordItemBinding> holder) {
        this.owner = owner;
        this.record = record;
        this.holder = holder;
    }

    @Override
    public void onCheckChanged(View buttonView, boolean isChecked) {
        // Ids are compared with a null-safe equality, so a null selectedRecord counts as a null id
        // and differs from any record with a non-null id; the null check below then skips the
        // reset.
        boolean areEqual = Intrinsics.areEqual(
                owner.selectedRecord != null ? owner.selectedRecord.getId() : null,
                record.getId()
        );
        if (!areEqual) {
            OrderItemAdapter owner2 = owner;
            ShopTableBookingRecordDto shopTableBookingRecordDto = owner2.selectedRecord;
            if (shopTableBookingRecordDto != null) {
                // indexOf gives -1 when the previous record is no longer in the current list, and
                // such a record is left untouched, so only a record still shown is reset and
                // redrawn.
                int index = owner2.getCurrentList().indexOf(shopTableBookingRecordDto);
                boolean flevel = index >= 0 && index < owner.getCurrentList().size();
                if (flevel) {
                    ShopTableBookingRecordDto selectedRecord = owner.selectedRecord;
                    Intrinsics.checkNotNull(selectedRecord);
                    selectedRecord.setArrivalStatus(0);
                    owner.notifyItemChanged(index);
                }
            }
        }
        // The tapped record gets 1 when switched on and 0 when switched off, and it becomes
        // selectedRecord in both cases.
        record.setArrivalStatus(isChecked ? 1 : 0);
        owner.selectedRecord = record;
        // Uses the holder's current adapter position rather than a position captured at bind time.
        owner.notifyItemChanged(holder.getAdapterPosition());
        OrderItemAdapter.ItemListener onArrivalChangedListener = owner.itemListener;
        if (onArrivalChangedListener != null) {
            onArrivalChangedListener.onStatusChanged(record);
        }
    }
}
