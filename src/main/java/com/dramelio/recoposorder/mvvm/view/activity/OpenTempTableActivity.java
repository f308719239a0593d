/*
 * Opens a temporary table in the area of a given table, with a name typed by the user. initView
 * loads the table's area into the view model's checkedArea and binds that LiveData to the layout.
 * It pushes every edit of the name field into keyword and observes canProceed. initData adds
 * throttled listeners: one launches the area picker through a result launcher. The other calls
 * openTempTable with the party size, job user and booking id from the intent. On success it opens
 * ShopTableActivity; on failure it toasts the message.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.binding.TableAreaEditBindingBase;
import app.ui.callback.ActivityObserver;
import app.ui.callback.ActivityResultHandler2;
import app.util.CommonUtils;
import app.masterdevice.ShopTableRepository;
import app.order.viewmodel.TableSelectViewModel;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

/**
 * 开临时桌台
 */
public final class OpenTempTableActivity extends BaseActivity<TableAreaEditBindingBase> {
    public static final int DEFAULT_INDEX = 0;
    public ShopTableDto shopTable;

    public final Lazy jobUserIdDelegate = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            String s = getIntent().getStringExtra("jobUserId");
            return s == null ? "" : s;
        }
    });

    public final Lazy bookRecordIdDelegate = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            String s = getIntent().getStringExtra("bookRecordId");
            return s == null ? "" : s;
        }
    });

    /**
     * Defaults to 1 when the extra is absent; read only when confirm is tapped.
     */
    public final Lazy numberOfPeopleDelegate = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public Integer invoke() {
            return getIntent().getIntExtra("numberOfPeople", 1);
        }
    });

    /**
     * Creates TableSelectViewModel on first getValue, scoped to this activity's store.
     */
    public final Lazy viewModelDelegate = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(TableSelectViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this)
    );
    public final TableSelectViewModel getViewModel() {
        return (TableSelectViewModel) viewModelDelegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_temp_table;
    }

    @Override
    public void initView() {
        shopTable = getIntent().getParcelableExtra("shopTableDto");

        if (shopTable == null) {
            ExtUtilKt.showToast(CommonUtils.getStringRes(R.string.toast_unknown_table), 0);
            finish();
            return;
        }

        // The area is loaded from the table's areaUuid; a missing table or unknown area finishes
        // the activity with the same toast.
        ShopTableAreaDto area = ShopTableRepository.getInstance().areaDao.load(shopTable.getAreaUuid());
        if (area != null){
            getViewModel().getCheckedArea().setValue(area);
        } else {
            ExtUtilKt.showToast(CommonUtils.getStringRes(R.string.toast_unknown_table), 0);
            finish();
            return;
        }

        // The binding receives the LiveData itself rather than its current value, so later
        // setValue calls on checkedArea reach the layout.
        binding.setTableArea(getViewModel().getCheckedArea());

        //输入框监听
        binding.etTableName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole text is sent on each edit, not just the changed part.
                getViewModel().getKeyword().setValue(String.valueOf(s));
            }
        });

        // Observed with this activity as lifecycle owner, so updates stop when the activity is
        // destroyed.
        getViewModel().getCanProceed().observe(this, new ActivityObserver(this, 0));
    }

    @Override
    public void initData() {
        //选择区域，500ms内的重复点击不处理
        Ref.LongRef areaThrottle = new Ref.LongRef();
        binding.tvPickTableArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                // Same throttle as confirm: the timestamp is updated on every tap, so bursts
                // closer than 500 ms are ignored after the first.
                if (currentTimeMillis - areaThrottle.element > 500L) {
                    Intent intent = CommonUtils.createIntent(OpenTempTableActivity.this, SelectShopTableAreaActivity.class, new Pair[0]);
                    areaPickerLauncher.launch(intent, null);
                }
                areaThrottle.element = currentTimeMillis;
            }
        });

        //确认按钮，500ms内的重复点击不处理
        Ref.LongRef confirmThrottle = new Ref.LongRef();
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - confirmThrottle.element > 500L) {
                    // Lazy values are read here on first confirm, and the casts are needed because
                    // the Lazy fields are raw.
                    getViewModel().openTempTable(shopTable,
                            ((Number) numberOfPeopleDelegate.getValue()).intValue(),
                            (String) jobUserIdDelegate.getValue(),
                            (String) bookRecordIdDelegate.getValue(),
                            new TableSelectedCallback(OpenTempTableActivity.this),
                            ToastErrorCallback.INSTANCE
                    );
                }
                confirmThrottle.element = currentTimeMillis;
            }
        });
    }

    /**
     * Registered in a field initializer, during construction, because the Activity Result API
     * requires registration before the activity is started.
     */
    public final ActivityResultLauncher<Intent> areaPickerLauncher = ExtUtilKt.registerResultCallback(this, new ActivityResultHandler2(this, 1));

    /**
     * The ShopTableDto passed in is ignored; success always opens ShopTableActivity.
     */
    private static final class TableSelectedCallback extends Lambda<Unit> implements Function1<ShopTableDto, Unit> {
        private final OpenTempTableActivity activity;
        TableSelectedCallback(OpenTempTableActivity activity){
            super(1);
            this.activity = activity;
        }
        @Override
        public Unit invoke(ShopTableDto shopTableDto) {
            activity.startActivity(ShopTableActivity.createIntent(activity));
            return Unit.INSTANCE;
        }

    }

    /**
     * Holds no state, so one shared INSTANCE serves every confirm.
     */
    private static final class ToastErrorCallback extends Lambda<Unit> implements Function1<String, Unit> {

        public static final ToastErrorCallback INSTANCE = new ToastErrorCallback();
        private ToastErrorCallback(){
            super(1);
        }
        @Override
        public Unit invoke(String errMsg) {
            ExtUtilKt.showToast(errMsg, 0);
            return Unit.INSTANCE;
        }
    }

    /**
     * Supplies this activity's ViewModelStore to ViewModelLazy.
     */
    private static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

        private final ComponentActivity activity;

        ViewModelStoreProvider(ComponentActivity activity){
            super(0);
            this.activity = activity;
        }
        @Override
        public ViewModelStore invoke() {
            return activity.getViewModelStore();
        }
    }

    /**
     * Supplies the activity's default factory to ViewModelLazy.
     */
    private static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

        private final ComponentActivity activity;
        ViewModelFactoryProvider(ComponentActivity activity){
            super(0);
            this.activity = activity;
        }
        @Override
        public ViewModelProvider.Factory invoke() {
            return activity.getDefaultViewModelProviderFactory();
        }
    }
}
