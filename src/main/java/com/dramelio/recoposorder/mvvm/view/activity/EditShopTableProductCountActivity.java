/*
 * Edits the count of AppState.selectedProduct within a table's cart, capped by the "limit" intent
 * extra. initView checks that the table exists in ShopTableRepository and that a product is
 * selected, toasting and finishing if not, then shows the product name and its current count in
 * etInput. The keypad edits etInput directly, keeping its number within limitCount. Save writes
 * that number into every matching product of the table's cart list, clears the selection and
 * returns RESULT_OK, while Restore closes without touching the cart.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;

import app.binding.NumberInputBinding;
import app.masterdevice.CartStore;
import app.masterdevice.StockManager;
import app.masterdevice.ShopTableRepository;
import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.dramelio.recoposorder.mvvm.view.widget.numerickeypad.NumericKeypadView;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.base.BaseActivity;
import com.melvitix.tool.util.ToastUtil;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import app.state.AppState;
import kotlin.Unit;

import java.util.List;
import java.util.Objects;

public final class EditShopTableProductCountActivity extends BaseActivity<NumberInputBinding> {

    public String tableUuid;
    /**
     * Highest count the user may enter; the keypad clamps to it and Save refuses anything above
     * it.
     */
    public int limitCount;
    public static final int INITIAL_VALUE = 0;
    public final String backspaceKey = "backspace";

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_shop_table_product_count;
    }

    @Override
    public void initView() {
        tableUuid = getIntent() == null ? null : getIntent().getStringExtra("tableUUID");
        ShopTableDto byId = ShopTableRepository.getInstance().findTable(tableUuid);
        if (tableUuid == null || byId == null) {
            ToastUtil.showToastInContext(BaseAppliction.context, getString(R.string.toast_unknown_table));
            finish();
            return;
        }
        if (AppState.selectedProduct == null) {
            ToastUtil.showToastInContext(BaseAppliction.context, getString(R.string.wrong_unknown_product_id));
            finish();
            return;
        }
        // A missing "limit" extra leaves the cap at 0, so only a count of 0 can be saved.
        limitCount = getIntent() == null ? INITIAL_VALUE : getIntent().getIntExtra("limit", INITIAL_VALUE);

        String productName = "";

        // Packet products show their default specs name in parentheses, left empty when that specs
        // or its name is null.
        if (AppState.selectedProduct.isPacket()){
            Specs specs = BeanUtil.getDefaultSpecs(AppState.selectedProduct.getSpecs());
            String specsName = specs != null ? specs.getName() : null;

            productName = AppState.selectedProduct.getName() + "(" + (specsName == null ? "" : specsName) + ")";
        } else {
            productName = AppState.selectedProduct.getName();
        }

        binding.setInputValue(productName);
        // Starts from the current count, so typed digits append to it rather than to an empty
        // field.
        binding.etInput.setText(String.valueOf(AppState.selectedProduct.getCount()));

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(backspaceKey);
        ImageSpan imageSpan = new ImageSpan(this, R.mipmap.icon_backspace);
        spannableStringBuilder.setSpan(imageSpan, 0, backspaceKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.nkv.setKeys(new CharSequence[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "DEL", "0", spannableStringBuilder});
        LinearLayout linearLayout = binding.nkv.findViewById(R.id.layout_more);
        linearLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        binding.nkv.setOnClickListener(new NumericKeypadView.KeypadListener() {
            @Override
            public void onKeyInput(String key) {
                if (Objects.equals(key, backspaceKey)) {
                    if (binding.etInput.getText().length() > 0) {
                        binding.etInput.getEditableText().delete(binding.etInput.getEditableText().length() - 1, binding.etInput.getEditableText().length());
                    }
                } else if (Objects.equals(key, "DEL")) {
                    binding.etInput.getEditableText().clear();
                } else if (key != null) {
                    // toIntOrNull returns null for text beyond the Int range, so such a key press
                    // is dropped.
                    Integer newCount = StringsKt.toIntOrNull(binding.etInput.getText() + key);
                    if (newCount == null) {
                        return;
                    }
                    // A digit that would pass the cap replaces the text with the cap itself: with
                    // limit 20 and text "3", key 5 gives 35, so the field shows "20".
                    if (newCount > limitCount) {
                        binding.etInput.setText(String.valueOf(limitCount));
                    } else {
                        binding.etInput.setText(binding.etInput.getText() + key);
                    }
                }
            }

            @Override
            public void onDelete() {

            }

            @Override
            public void clear() {

            }

        });

        binding.btnRestore.setOnClickListener(v -> finish());

        // The throttled click locks the button; both exits from invoke unlock it again so later
        // taps still work.
        ExtUtilKt.setOnThrottledClick(binding.btnSave, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Integer newCount = StringsKt.toIntOrNull(binding.etInput.getText().toString());
                // Empty text or a count above the cap leaves the cart unchanged.
                if (newCount == null || newCount > limitCount) {
                    ExtUtilKt.setClickLocked(view, false);
                    return Unit.INSTANCE;
                }
                // Passes the change in count rather than the new total, e.g. going from 5 to 8
                // passes 3, and a reduction passes a negative amount.
                StockManager.isProductAvailable(AppState.selectedProduct, newCount - AppState.selectedProduct.getCount());
                CartStore store = CartStore.getInstance();

                List<Product> productList = (List<Product>) store.getTable(tableUuid).getValue();
                // Matches by equals, so every product in the list equal to the selected one takes
                // the new count.
                for (Product product : productList) {
                    if (Objects.equals(product, AppState.selectedProduct)) {
                        product.setCount(newCount);
                    }
                }

                // Writing the same list back through setValue republishes it, so whatever watches
                // this table's value sees the changed counts.
                store.getTable(tableUuid).setValue(store.getTable(tableUuid).getValue());
                // With the selection cleared, opening this screen again without selecting a
                // product finishes at once with the unknown-product toast.
                AppState.selectedProduct = null;
                setResult(RESULT_OK);
                ExtUtilKt.setClickLocked(view, false);
                finish();
                return Unit.INSTANCE;
            }
        });

    }
}
