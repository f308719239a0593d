/*
 * Binds a booking-record card that shows one ShopTableBookingRecordDto through a SimpleSwitch
 * mapped by id and four TextViews found by binding tag. setRecord stores the record in the
 * inherited mRecord, sets bit 0x1 and schedules a rebind, while the constructor and invalidateAll
 * set the full-refresh bit 0x2. On either bit, executeBindings reads the customer name, phone,
 * people count and booking time and formats each into a string resource before setting the texts.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableBookingRecordDto;
import com.dramelio.recoposorder.mvvm.view.widget.SimpleSwitch;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ShopTableBookingRecordBinding extends BookRecordItemBinding {

    /**
     * Only the switch is mapped by id, at slot 5. Slots 1 to 4 hold the tagged TextViews and slot
     * 0 the CardView root, which gives mapBindings 6 slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ssArrivalStatus, 5);
    }

    /**
     * Assigned in the constructor from slots 1 to 4 after the super call, with each tag cleared
     * once read.
     */
    public final TextView tvBookingDate;
    public final TextView tvCustomer;
    public final TextView tvPeopleNum;
    public final TextView tvPhone;
    public long dirtyFlags = -1L;

    public ShopTableBookingRecordBinding(@NonNull DataBindingComponent context, @NonNull View root) {
        this(context, root, ViewDataBinding.mapBindings(context, root, 6, null, viewIds));
    }

    private ShopTableBookingRecordBinding(DataBindingComponent context, View root, Object[] objs) {
        super(context, root, 0, (SimpleSwitch) objs[5]);
        ((CardView) objs[0]).setTag(null);
        this.tvBookingDate = (TextView) objs[1];
        this.tvBookingDate.setTag(null);
        this.tvCustomer = (TextView) objs[2];
        this.tvCustomer.setTag(null);
        this.tvPhone = (TextView) objs[3];
        this.tvPhone.setTag(null);
        this.tvPeopleNum = (TextView) objs[4];
        this.tvPeopleNum.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x2 is inside the 0x3 mask, so the first pass formats and sets all four texts even
        // before a record is given.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so all four texts come from the same record.
        ShopTableBookingRecordDto record = this.mRecord;
        String bookingDate = null;
        int peopleNum = 0;
        java.lang.String customerValue = null;
        java.lang.String customerFmt = null;
        java.lang.String phoneValue = null;
        java.lang.String phoneFmt = null;
        java.lang.String peopleNumFmt = null;
        java.lang.String bookingDateValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null record, the name, phone and time stay null and peopleNum stays 0, and
            // those values are still formatted into the resource strings.
            if (record != null) {
                customerValue = record.getCustomName();
                peopleNum = record.getPeopleNum();
                phoneValue = record.getCustomPhone();
                bookingDateValue = record.getFormatBookingDateHHmm();
            }
            // String.format uses the default locale, and each format string comes from the
            // TextView's own resources.
            customerFmt = String.format(tvCustomer.getResources().getString(R.string.text_property_book_customer), customerValue);
            peopleNumFmt = String.format(tvPeopleNum.getResources().getString(R.string.text_property_book_people_num), peopleNum);
            phoneFmt = String.format(tvPhone.getResources().getString(R.string.text_property_book_phone), phoneValue);
            bookingDate = String.format(tvBookingDate.getResources().getString(R.string.text_property_booking_date), bookingDateValue);
        }

        // Example: setRecord sets only 0x1, and 0x1 & 0x3 is nonzero, so all four TextViews are
        // rewritten together; there is no per-field bit.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvBookingDate, bookingDate);
            TextViewBindingAdapter.setText(this.tvCustomer, customerFmt);
            TextViewBindingAdapter.setText(this.tvPhone, phoneFmt);
            TextViewBindingAdapter.setText(this.tvPeopleNum, peopleNumFmt);
        }
    }

    /**
     * Property id 9 is the id setVariable routes to this method.
     */
    @Override
    public void setRecord(@Nullable ShopTableBookingRecordDto record) {
        this.mRecord = record;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Overwrites any pending 0x1 with 0x2; both fall inside the 0x3 mask, so nothing is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any id other than 9 returns false. A value that is not a ShopTableBookingRecordDto makes the
     * cast throw.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setRecord((ShopTableBookingRecordDto) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
