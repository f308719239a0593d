/*
 * Shows the booking records of one table, passed in by intent, and lets the user go on to
 * OpenTableActivity with or without one of them. initView reads the table and extras, binds the
 * view model's helper adapter to the layout and fills it with that table's records. initData makes
 * the foot button read confirm or skip as item statuses change. A click starts OpenTableActivity
 * with the table, mode, job user id, open-table extra and the id of the first arrived record, or
 * an empty id when none has arrived.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelLazy;

import app.order.adapter.OrderItemAdapter;
import app.binding.ToolbarListBaseBinding;
import app.masterdevice.ShopTableBookingRecords;
import app.util.CommonUtils;
import app.order.viewmodel.HelperViewModel;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.OpenTableExtra;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableBookingRecordDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.base.BaseActivity;

import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

public final class SelectBookRecordActivity extends BaseActivity<ToolbarListBaseBinding> {

    /**
     * Equals the value ModeProvider falls back to, though that provider uses the literal 0 rather
     * than this constant.
     */
    public static final int MODE_DEFAULT = 0;

    public ShopTableDto shopTableDto;
    public OpenTableExtra openTableExtra;
    /**
     * Both lazies read the intent on first access, which here happens inside the foot button's
     * click handler.
     */
    public final Lazy jobUserId = LazyKt.lazy(new JobUserIdProvider());
    public final Lazy mode = LazyKt.lazy(new ModeProvider());

    /**
     * Built through ViewModelLazy, so the HelperViewModel is first obtained when getViewModel is
     * called.
     */
    public final Lazy viewModel = new ViewModelLazy<>(
        Reflection.getOrCreateKotlinClass(HelperViewModel.class),
        new ViewModelStoreProvider(this),
        new DefaultFactoryProvider(this));

    /** Supplies the "jobUserId" intent extra, or an empty string when absent. */
    final class JobUserIdProvider extends Lambda implements Function0 {
        JobUserIdProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            String stringExtra = getIntent().getStringExtra("jobUserId");
            return stringExtra == null ? "" : stringExtra;
        }
    }

    /** Supplies the "mode" intent extra, defaulting to 0. */
    final class ModeProvider extends Lambda implements Function0 {
        ModeProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return getIntent().getIntExtra("mode", 0);
        }
    }

    @Override
    public void initView() {
        this.shopTableDto = (ShopTableDto) getIntent().getParcelableExtra("shopTableDto");
        this.openTableExtra = (OpenTableExtra) getIntent().getParcelableExtra("openTableExtra");
        // Without a table there is nothing to list or open, so the activity shows a toast, closes
        // and returns before the adapter is bound.
        if (this.shopTableDto == null) {
            String string = getString(R.string.toast_unknown_table);
            ExtUtilKt.showToast(string, 0);
            finish();
            return;
        }
        // The same helper receives the list here and is read again in the click handler through
        // getCurrentList, so its current list is the source of the chosen record.
        binding.setAdapter(getViewModel().helper);
        HelperViewModel viewModel2 = getViewModel();
        ShopTableDto shopTableDto2 = this.shopTableDto;
        List list = ShopTableBookingRecords.getBookingRecords(shopTableDto2);
        viewModel2.helper.submitList(list, null);
    }

    @Override
    public void initData() {
        getViewModel().helper.itemListener = new OrderItemAdapter.ItemListener() {
            @Override
            public void onStatusChanged(ShopTableBookingRecordDto item) {
                // Status value 1 is the one the click handler searches for, so the label shows
                // confirm when a record with that status will be sent and skip otherwise.
                SelectBookRecordActivity.this.binding.btnFoot.setText(getString(item != null && item.getArrivalStatus() == 1 ? R.string.confirm : R.string.skip));
            }
        };
        Button button = binding.btnFoot;
        // Starts at 0, so the first click always passes the 500 ms check.
        Ref.LongRef clickThrottle = new Ref.LongRef();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore clicks that follow the previous one within 500 ms
                if (currentTimeMillis - clickThrottle.element > 500) {
                    SelectBookRecordActivity selectBookRecordActivity = SelectBookRecordActivity.this;
                    ShopTableDto shopTableDto = selectBookRecordActivity.shopTableDto;
                    int intValue = ((Number) SelectBookRecordActivity.this.mode.getValue()).intValue();
                    String str = (String) SelectBookRecordActivity.this.jobUserId.getValue();
                    Iterable<ShopTableBookingRecordDto> currentList = SelectBookRecordActivity.this.getViewModel().helper.getCurrentList();
                    Iterator it = currentList.iterator();
                    Object obj;
                    // First record whose guest has arrived
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        if (((ShopTableBookingRecordDto) obj).getArrivalStatus() == 1) {
                            break;
                        }
                    }
                    ShopTableBookingRecordDto shopTableBookingRecordDto = (ShopTableBookingRecordDto) obj;
                    // Picks the first record in list order, so if several records have status 1,
                    // only the earliest is passed on.
                    String id = shopTableBookingRecordDto == null ? null : shopTableBookingRecordDto.getId();
                    if (id == null) {
                        // With no arrived record the id is empty, so OpenTableActivity receives an
                        // empty bookRecordId.
                        id = "";
                    }
                    Class<OpenTableActivity> cls = OpenTableActivity.class;
                    Pair[] pairs = new Pair[5];
                    pairs[0] = new Pair<>("shopTableDto", shopTableDto);
                    pairs[1] = new Pair<>("mode", Integer.valueOf(intValue));
                    pairs[2] = new Pair<>("jobUserId", str);
                    pairs[3] = new Pair<>("bookRecordId", id);
                    pairs[4] = new Pair<>("openTableExtra", SelectBookRecordActivity.this.openTableExtra);
                    selectBookRecordActivity.startActivity(CommonUtils.createIntent(selectBookRecordActivity, cls, pairs));
                }
                // Runs for ignored clicks too, so each tap restarts the window: taps at 1000, 1300
                // and 1900 ms pass, are ignored (300 ms gap) and pass (600 ms gap since 1300).
                clickThrottle.element = currentTimeMillis;
            }
        });
    }

    public final HelperViewModel getViewModel() {
        // Casts the lazy's value, which triggers the ViewModelLazy lookup on first call.
        return (HelperViewModel) this.viewModel.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_book_record;
    }
}
