/*
 * Binds booking records to RecyclerView rows built from BookRecordItemBinding. Each bind hands the
 * row its record, sets the arrival switch from arrivalStatus and attaches a new
 * ArrivalStatusListener holding this adapter, the record and the holder, so the listener can reach
 * itemListener and selectedRecord.
 */
package app.order.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableBookingRecordDto;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;

import app.binding.BookRecordItemBinding;

/**
 * Today's booking records of a table; at most one of them is switched to arrived
 * (ArrivalStatusListener), and itemListener hears every switch.
 */
public final class OrderItemAdapter extends ListAdapter<ShopTableBookingRecordDto, RecyclerView.ViewHolder> {

    public interface ItemListener {
        void onStatusChanged(ShopTableBookingRecordDto item);
    }

    public ShopTableBookingRecordDto selectedRecord;
    public ItemListener itemListener;

    public OrderItemAdapter() {
        super(new DiffUtil.ItemCallback<ShopTableBookingRecordDto>() {
            @Override
            public boolean areItemsTheSame(ShopTableBookingRecordDto oldItem, ShopTableBookingRecordDto newItem) {
                // Identity, not equality: only the very same object in the new list counts as the
                // same item, so reloaded copies are removed and inserted.
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(ShopTableBookingRecordDto oldItem, ShopTableBookingRecordDto newItem) {
                // Always false, so every item matched by identity is rebound on each submitted
                // list.
                return false;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(BookRecordItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds every holder with a
        // BookRecordItemBinding.
        BindingViewHolder<BookRecordItemBinding> bindingHolder = (BindingViewHolder<BookRecordItemBinding>) holder;
        ShopTableBookingRecordDto record = getItem(position);
        bindingHolder.binding.setRecord(record);
        // Clearing here and adding only after setChecked means the programmatic check below runs
        // with no listener in the list, neither the old record's nor the new one.
        bindingHolder.binding.switchEnabled.checkListeners.clear();
        // Only status 1 shows as checked; 0 or any other value leaves the switch off.
        bindingHolder.binding.switchEnabled.setChecked(record.getArrivalStatus() == 1);
        bindingHolder.binding.switchEnabled.checkListeners.add(new ArrivalStatusListener(this, record, bindingHolder));
        // Applies the new record now rather than on the next frame, so a recycled row does not
        // briefly show the old record.
        bindingHolder.binding.executePendingBindings();
    }
}
