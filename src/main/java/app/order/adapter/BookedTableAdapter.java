/*
 * Binds rows for booked tables: besides the common table row, it fills a customer section from the
 * booking record that belongs to the table. The view model supplies both the selected-table
 * LiveData, which goes to the superclass, and the list of booking records read on each bind. For
 * each row, bindItem lets the superclass bind the table first, then picks one record and writes
 * its name, phone, date and head count, using blanks and zero when no record fits.
 */
package app.order.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.binding.CustomerItemBindingBase;
import app.binding.ShopTableBaseBinding;
import app.masterdevice.ShopTableBookingRecords;
import app.order.viewmodel.ShopTableViewModel2;
import app.lan.sync.CommonUtils;
import app.lan.sync.Preconditions;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableBookingRecordDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BookedTableAdapter extends ShopTableAdapter3 {
    /**
     * Kept so bindItem can read the current booking records; its selected-table LiveData is what
     * the superclass stores as the checked table.
     */
    public final ShopTableViewModel2 viewModel;

    public BookedTableAdapter(ShopTableViewModel2 shopTableViewModel2) {
        super(shopTableViewModel2.getSelectedTableLive());
        this.viewModel = shopTableViewModel2;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        ShopTableBaseBinding shopTableBaseBinding = (ShopTableBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_shop_table_2, viewGroup, false);
        shopTableBaseBinding.setLifecycleOwner(Preconditions.findLifecycleOwner(viewGroup));
        BookDetailsTableViewHolder bookDetailsTableViewHolder = new BookDetailsTableViewHolder(shopTableBaseBinding);
        ((ShopTableBaseBinding) bookDetailsTableViewHolder.binding).setShopTableLiveData(this.checkedShopTable);
        ((ShopTableBaseBinding) bookDetailsTableViewHolder.binding).setLifecycleOwner(Preconditions.findLifecycleOwner(viewGroup));
        return bookDetailsTableViewHolder;
    }

    @Override
    public void bindItem(BindingViewHolder bindingViewHolder, int i, ShopTableDto shopTableDto, List list) {
        BookDetailsTableViewHolder bookDetailsTableViewHolder = (BookDetailsTableViewHolder) bindingViewHolder;
        super.bindItem(bookDetailsTableViewHolder, i, shopTableDto, list);
        TextView tvTableName = ((ShopTableBaseBinding) bookDetailsTableViewHolder.binding).tvTableName;
        Intrinsics.checkNotNullExpressionValue(tvTableName, "holder.binding.tvTableName");
        // The table name is set to white on every bind, after the superclass has bound the row.
        Preconditions.setTextColorRes(tvTableName, R.color.white);
        CustomerItemBindingBase customerItemBindingBase = bookDetailsTableViewHolder.binding3;
        ShopTableViewModel2 shopTableViewModel2 = this.viewModel;
        ShopTableBookingRecordDto shopTableBookingRecordDto = null;
        // Virtual tables never get a booking record, so their customer fields end up blank and the
        // head count shows 0.
        if (!shopTableDto.getVirtual()) {
            ShopTableBookingRecords records = ShopTableBookingRecords.INSTANCE;
            List<ShopTableBookingRecordDto> bookingRecords = (List<ShopTableBookingRecordDto>) shopTableViewModel2.getBookingRecords().getValue();
            // Read once, so every record is measured against the same instant.
            long currentTimeMillis = System.currentTimeMillis();
            if (bookingRecords != null && !bookingRecords.isEmpty()) {
                List<ShopTableBookingRecordDto> arrayList = new ArrayList<>();
                for (ShopTableBookingRecordDto record : bookingRecords) {
                    // A record belongs to the row when its shop table id equals the table's uuid;
                    // a null or empty record list skips the search.
                    if (Intrinsics.areEqual(record.getShopTableId(), shopTableDto.getTableUuid())) {
                        arrayList.add(record);
                    }
                }
                if (!arrayList.isEmpty()) {
                    // With exactly one match, it is taken as is, whatever its date.
                    if (arrayList.size() == 1) {
                        shopTableBookingRecordDto = arrayList.get(0);
                    } else {
                        // several bookings for this table: take the one closest to now
                        Iterator<ShopTableBookingRecordDto> iterator = arrayList.iterator();
                        ShopTableBookingRecordDto nearestRecord = null;
                        if (iterator.hasNext()) {
                            nearestRecord = iterator.next();
                            if (iterator.hasNext()) {
                                // Picks the record whose booking date is nearest to now in either
                                // direction; the strict comparison keeps the earlier record on a
                                // tie. Example: with now at 1000 and bookings at 400 and 1500, the
                                // distances are 600 and 500, so the 1500 booking wins.
                                long abs = Math.abs(nearestRecord.getBookingDate() - currentTimeMillis);
                                do {
                                    ShopTableBookingRecordDto candidate = iterator.next();
                                    long abs2 = Math.abs(candidate.getBookingDate() - currentTimeMillis);
                                    if (abs > abs2) {
                                        nearestRecord = candidate;
                                        abs = abs2;
                                    }
                                } while (iterator.hasNext());
                            }
                        }
                        shopTableBookingRecordDto = nearestRecord;
                    }
                }
            }
        }
        String customName;
        // A missing record or a missing name both show an empty string; the phone and date below
        // follow the same rule.
        if (shopTableBookingRecordDto == null || (customName = shopTableBookingRecordDto.getCustomName()) == null) {
            customName = "";
        }
        customerItemBindingBase.tvCustomerName.setText(customName);
        String customPhone;
        if (shopTableBookingRecordDto == null || (customPhone = shopTableBookingRecordDto.getCustomPhone()) == null) {
            customPhone = "";
        }
        customerItemBindingBase.tvPhoneNum.setText(customPhone);
        String bookingDate = "";
        if (shopTableBookingRecordDto != null) {
            String formatBookingDate = shopTableBookingRecordDto.getFormatBookingDate();
            if (formatBookingDate != null) {
                bookingDate = formatBookingDate;
            }
        }
        customerItemBindingBase.tvBookingDate.setText(bookingDate);
        TextView textView = customerItemBindingBase.tvItemCustomerQuantity;
        String stringRes = CommonUtils.getStringRes(R.string.number_of_people);
        Object[] objArr = new Object[1];
        // The head count is 0 without a record, and it is passed as a string into the
        // number_of_people format resource.
        objArr[0] = String.valueOf(shopTableBookingRecordDto != null ? shopTableBookingRecordDto.getPeopleNum() : 0);
        String format = String.format(stringRes, Arrays.copyOf(objArr, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        TextView textView2 = customerItemBindingBase.tvItemCustomerQuantity;
        Intrinsics.checkNotNullExpressionValue(textView2, "bookingBinding.tvItemCustomerQuantity");
        // Applied after the text is set, so it sees the formatted head count.
        shrinkSuffix(textView2);
    }
}
