package com.dramelio.recoposorder.mvvm.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelLazy;

import app.order.adapter.OrderItemAdapter;
import app.binding.ToolbarListBaseBinding;
import dao.BookingRecordDao;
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

/**
 * Lists booking records for one table and opens OpenTableActivity with the first record whose
 * guest has arrived. Requires the "shopTableDto" extra; without it the screen shows a toast and
 * finishes.
 */
public final class SelectBookRecordActivity extends BaseActivity<ToolbarListBaseBinding> {

    /**
     * Matches the 0 that ModeProvider returns when the "mode" extra is missing.
     */
    public static final int MODE_DEFAULT = 0;

    public ShopTableDto shopTableDto;
    public OpenTableExtra openTableExtra;
    public final p8.d_2 jobUserId = androidx.navigation.fragment.b_2.p(new JobUserIdProvider());
    public final p8.d_2 mode = androidx.navigation.fragment.b_2.p(new ModeProvider());

    public final p8.d_2 viewModel = new ViewModelLazy<>(
        b9.s_2.a(HelperViewModel.class),
        new ViewModelStoreProvider(this),
        new DefaultFactoryProvider(this));

    /** Supplies the "jobUserId" intent extra, or an empty string when absent. */
    final class JobUserIdProvider extends b9.j_2 implements a9.a_2 {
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
    final class ModeProvider extends b9.j_2 implements a9.a_2 {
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
        // Stop here when the table is missing, so the adapter binding and the query below never
        // run with a null table.
        if (this.shopTableDto == null) {
            String string = getString(R.string.toast_unknown_table);
            ExtUtilKt.showToast(string, 0, 1);
            finish();
            return;
        }
        binding.setAdapter(getViewModel().helper);
        HelperViewModel viewModel2 = getViewModel();
        ShopTableDto shopTableDto2 = this.shopTableDto;
        List list = BookingRecordDao.queryByTable(shopTableDto2);
        viewModel2.helper.c_4.b(list, null);
    }

    @Override
    public void initData() {
        getViewModel().helper.itemListener = new OrderItemAdapter.ItemListener() {
            @Override
            public void onStatusChanged(ShopTableBookingRecordDto item) {
                // A record with arrival status 1 sets the label to confirm; any other status, or a
                // null item, sets it to skip.
                SelectBookRecordActivity.this.binding.btnFoot.setText(getString(item != null && item.getArrivalStatus() == 1 ? R.string.confirm : R.string.skip));
            }
        };
        Button button = binding.btnFoot;
        b9.q_2 clickThrottle = new b9.q_2();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore clicks that follow the previous one within 500 ms
                if (currentTimeMillis - clickThrottle.d > 500) {
                    SelectBookRecordActivity selectBookRecordActivity = SelectBookRecordActivity.this;
                    ShopTableDto shopTableDto = selectBookRecordActivity.shopTableDto;
                    int intValue = ((Number) SelectBookRecordActivity.this.mode.getValue()).intValue();
                    String str = (String) SelectBookRecordActivity.this.jobUserId.getValue();
                    Iterable<ShopTableBookingRecordDto> currentList = SelectBookRecordActivity.this.getViewModel().helper.c_4.f;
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
                    // With no arrived record, "bookRecordId" is sent as an empty string, never
                    // null.
                    String id = shopTableBookingRecordDto == null ? null : shopTableBookingRecordDto.getId();
                    if (id == null) {
                        id = "";
                    }
                    // mode, jobUserId and openTableExtra are forwarded unchanged; openTableExtra
                    // may be null when this screen received none.
                    Class<OpenTableActivity> cls = OpenTableActivity.class;
                    p8.g[] pairs = new p8.g[5];
                    pairs[0] = new p8.g<>("shopTableDto", shopTableDto);
                    pairs[1] = new p8.g<>("mode", Integer.valueOf(intValue));
                    pairs[2] = new p8.g<>("jobUserId", str);
                    pairs[3] = new p8.g<>("bookRecordId", id);
                    pairs[4] = new p8.g<>("openTableExtra", SelectBookRecordActivity.this.openTableExtra);
                    selectBookRecordActivity.startActivity(CommonUtils.createIntent(selectBookRecordActivity, cls, pairs));
                }
                // Stamped on every click, ignored ones included, so tapping steadily at gaps under
                // 500 ms launches nothing until a longer pause.
                clickThrottle.d = currentTimeMillis;
            }
        });
    }

    /**
     * ViewModelLazy resolves the view model on the first call and returns that same instance
     * afterwards.
     */
    public final HelperViewModel getViewModel() {
        return (HelperViewModel) this.viewModel.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_book_record;
    }
}
