/*
 * Collects a party size for one table on a numeric keypad and then hands off to
 * OpenTempTableActivity with mode 2. initView reads the intent extras and finishes early when the
 * table is missing or a required job user is absent. It also sets the title and installs the
 * keypad keys. initData sends key presses into etNumber. A TextWatcher on that field enables the
 * three action buttons only while the typed number lies within the table's minNum to maxNum range.
 * A throttled confirm listener forwards the table, the count and the passed-through extras to the
 * next screen.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.binding.NumericKeypadBaseBinding;
import app.ui.callback.ActionClickListener;
import app.ui.callback.OrderClickListener;
import app.util.CommonUtils;
import app.masterdevice.ShopTableRepository;
import app.masterdevice.SoftwarePosFunsHelper;
import app.state.AppState;
import app.order.viewmodel.OpenTableViewModel;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.OpenTableExtra;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.dramelio.recoposorder.mvvm.view.widget.numerickeypad.NumericKeypadView;
import com.melvitix.tool.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * 开餐
 */
public final class OpenTableActivity extends BaseActivity<NumericKeypadBaseBinding> {

    /**
     * Read from the intent in initView and forwarded unchanged to the next screen; it may be null.
     */
    public OpenTableExtra openTableExtra;
    public ShopTableDto shopTable;
    /**
     * Only 1 triggers the job-user check and the generic title; any other value shows the table's
     * display name. Falls back to DEFAULT_INDEX (0) when the extra is absent.
     */
    public int openMode;
    /**
     * Text of the last keypad key; onKeyInput compares each key against this string to detect
     * backspace, and the ImageSpan spans exactly its length.
     */
    public final String backspaceKey = "backspace";
    public static final int DEFAULT_INDEX = 0;

    /**
     * Creates OpenTableViewModel on the first getValue, using this activity's ViewModelStore and
     * default factory supplied by the two nested providers.
     */
    public final Lazy viewModelDelegate = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(OpenTableViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this)
    );
    public final OpenTableViewModel getViewModel() {
        return (OpenTableViewModel) viewModelDelegate.getValue();
    }

    /**
     * Lazy, so the intent is read on first access; a missing extra becomes an empty string, which
     * the isBlank check in initView treats as no job user.
     */
    public final Lazy jobUserIdDelegate = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            String s = getIntent().getStringExtra("jobUserId");
            return s == null ? "" : s;
        }
    });
    public final String getJobUserId() {
        return (String) jobUserIdDelegate.getValue();
    }

    /**
     * Empty string when absent; only used as an extra for the next screen.
     */
    public final Lazy bookRecordIdDelegate = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            String s = getIntent().getStringExtra("bookRecordId");
            return s == null ? "" : s;
        }
    });
    public final String getBookRecordId() {
        return (String) bookRecordIdDelegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_table;
    }

    @Override
    public void initView() {
        openTableExtra = getIntent().getParcelableExtra("openTableExtra");
        shopTable = getIntent().getParcelableExtra("shopTableDto");
        openMode = getIntent().getIntExtra("mode", DEFAULT_INDEX);

        // Every keypad and TextWatcher check reads getMaxNum/getMinNum from shopTable, so without
        // it the activity finishes; the return skips the remaining view setup.
        if (shopTable == null) {
            ExtUtilKt.showToast(CommonUtils.getStringRes(R.string.toast_unknown_table), 0);
            finish();
            return;
        }

        // All three conditions must hold to refuse opening: user jobs enabled, function 15
        // present, and a blank job user id.
        if(openMode == 1){
            //启用员工任务时必须带有员工
            if (AppState.getConfig().getEnableUserJobs() && SoftwarePosFunsHelper.containsFun(15)
                    && StringsKt.isBlank(getJobUserId())){
                String errMsg = getString(R.string.open_table_for_split_job_user_invalid);
                ExtUtilKt.showToast(errMsg, 0);
                finish();
                return;
            }
            binding.setTitle(getString(R.string.shop_table_open_table));
        } else {
            //显示选中的桌台
            binding.setTitle(ShopTableRepository.getInstance().getDisplayName(shopTable));
        }

        //初始化numeric keypad
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(backspaceKey);
        // The ImageSpan only changes how the key is drawn; the key's text is still "backspace",
        // which is what onKeyInput matches.
        spannableStringBuilder.setSpan(new ImageSpan(this, R.mipmap.icon_backspace), 0, backspaceKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // "DEL" clears the whole field, while the span key removes one character.
        binding.keypadView.setKeys(new CharSequence[]{"1", "2", "3","4", "5", "6", "7", "8", "9", "DEL", "0", spannableStringBuilder});
        //去掉more
        binding.keypadView.findViewById(R.id.layout_more).setVisibility(View.GONE);

        // Disabled until the TextWatcher sees a count inside the table's range.
        binding.btnDelete.setEnabled(false);
        binding.btnClear.setEnabled(false);
        binding.btnOpenTemp.setEnabled(false);

        binding.setMaxValue(openMode);
    }

    @Override
    public void initData() {
        //numeric keypad
        binding.keypadView.setOnClickListener(new NumericKeypadView.KeypadListener(){

            @Override
            public void clear() {

            }

            @Override
            public void onDelete() {

            }

            @Override
            public void onKeyInput(String key) {
                // Removes only the last character and does nothing on an empty field.
                if(backspaceKey.equals(key)){
                    if(binding.etNumber.getText().length() > 0){
                        Editable editable = binding.etNumber.getEditableText();
                        editable.delete(editable.length() - 1, editable.length());
                    }
                } else if ("DEL".equals(key)){
                    binding.etNumber.getEditableText().clear();
                } else {
                    if (key == null){
                        return;
                    }

                    // Appends the key to the current text before parsing, e.g. text "1" plus key
                    // "2" gives 12. toIntOrNull yields null for text that is not an int or is out
                    // of int range, and then the key is ignored.
                    Integer num = StringsKt.toIntOrNull(binding.etNumber.getText() + key);

                    if (num != null){
                        // Clamps instead of rejecting: with maxNum 8, text "1" plus key "5" gives
                        // 15, so the field becomes "8".
                        if (num > shopTable.getMaxNum()){
                            binding.etNumber.setText(String.valueOf(shopTable.getMaxNum()));
                        } else {
                            binding.etNumber.setText(binding.etNumber.getText() + key);
                        }
                    }
                }
            }
        });

        //监听EditView
        binding.etNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including clears and clamps. With minNum 2 and maxNum 8,
                // "1" disables the buttons, "4" enables them, and an empty field parses to null
                // and disables them.
                Integer num = StringsKt.toIntOrNull(String.valueOf(s));

                if (num != null && num <= shopTable.getMaxNum() && num >= shopTable.getMinNum()){
                    binding.btnDelete.setEnabled(true);
                    binding.btnClear.setEnabled(true);
                    binding.btnOpenTemp.setEnabled(true);
                } else {
                    binding.btnDelete.setEnabled(false);
                    binding.btnClear.setEnabled(false);
                    binding.btnOpenTemp.setEnabled(false);
                }
            }
        });

        //500ms内的重复点击不处理
        Ref.LongRef openTempThrottle = new Ref.LongRef();
        // The LongRef starts at 0, so the first tap passes. It is overwritten on every tap, even
        // ignored ones, so taps spaced less than 500 ms apart keep being dropped.
        View.OnClickListener confirmOpenTableListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - openTempThrottle.element > 500L) {
                    // Null when the field is empty, in which case nothing is launched.
                    Integer numberOfPeople = StringsKt.toIntOrNull(binding.etNumber.getText().toString());
                    if(numberOfPeople != null){
                        // Mode is fixed at 2 for the next screen, and numberOfPeople is passed as
                        // an Int.
                        startActivity(CommonUtils.createIntent(OpenTableActivity.this,
                                OpenTempTableActivity.class,
                                new Pair[]{
                                        new Pair<>("shopTableDto", shopTable),
                                        new Pair<>("mode", 2),
                                        new Pair<>("numberOfPeople", numberOfPeople),
                                        new Pair<>("jobUserId", getJobUserId()),
                                        new Pair<>("bookRecordId", getBookRecordId()),
                                        new Pair<>("openTableExtra", openTableExtra)
                                }
                        ));
                    }
                }
                openTempThrottle.element = currentTimeMillis;
            }
        };
        binding.btnOpenTemp.setOnClickListener(confirmOpenTableListener);

        binding.btnDelete.setOnClickListener(new OrderClickListener(this, 0));

        binding.btnClear.setOnClickListener(new ActionClickListener(this, 1));
    }

    /**
     * Gives ViewModelLazy this activity's ViewModelStore, so the view model is scoped to the
     * activity.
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
     * Gives ViewModelLazy the activity's default factory for constructing the view model.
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
