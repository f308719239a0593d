/*
 * Collects how many of one product to give and why. Position, product name and maximum count are
 * read lazily from the intent extras, with defaults of -1, "" and 0. initView logs them, titles
 * the toolbar with the name and caps the amount field at the maximum while it is typed, and the
 * confirm listener validates the input and returns the result. With no maximum in the intent, the
 * default of 0 makes every amount invalid.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.LazyKt;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.base.BaseActivity;

import app.lan.sync.OrderHelper;
import app.binding.GiveProductBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Ref;

public final class ShopTableProductGiveDetailActivity extends BaseActivity<GiveProductBinding> {
    public static final int DEFAULT_ID = 0;

    public final Lazy maxGiveCountDelegate;
    public final Lazy productNameDelegate;
    public final Lazy positionDelegate;

    public ShopTableProductGiveDetailActivity() {
        this.maxGiveCountDelegate = LazyKt.lazy(
                () -> getIntent().getIntExtra("maxGiveCount", 0)
        );
        this.productNameDelegate = LazyKt.lazy(() -> {
            String productName = getIntent().getStringExtra("productName");
            return productName == null ? "" : productName;
        });
        this.positionDelegate = LazyKt.lazy(
                () -> getIntent().getIntExtra("position", -1)
        );
    }

    /**
     * Static accessor that the confirm listener and the text watcher use to read the lazily parsed
     * maximum.
     */
    public static final int getMaxGiveCount(ShopTableProductGiveDetailActivity activity) {
        return ((Number) activity.maxGiveCountDelegate.getValue()).intValue();
    }

    @Override
    public void initView() {
        String format = "position:" + ((Number) positionDelegate.getValue()).intValue()
                + ",ProductName:" + (String) productNameDelegate.getValue()
                + ",MaxGiveCount:" + ((Number) maxGiveCountDelegate.getValue()).intValue();
        OrderHelper.logDebug(format);
        binding.toolbar.setTitle((String) productNameDelegate.getValue());
        binding.giveAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cap the entered amount at the maximum that may be given
                int giveCountEntered = ExtUtilKt.toIntOrZero(String.valueOf(editable));
                // With a maximum of 3, typing 7 rewrites the field to "3". The rewrite fires this
                // method again, but 3 is not above the maximum, so it stops there.
                if (giveCountEntered > getMaxGiveCount(ShopTableProductGiveDetailActivity.this)) {
                    binding.giveAmountInput.setText(String.valueOf(getMaxGiveCount(ShopTableProductGiveDetailActivity.this)));
                }
                // Keeps the cursor at the end of the text, including after the rewrite above.
                binding.giveAmountInput.setSelection(binding.giveAmountInput.getText().toString().length());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_table_product_give_detail;
    }

    @Override
    public void initData() {
        Ref.LongRef clickThrottle = new Ref.LongRef();
        binding.confirmButton.setOnClickListener(new ProductGiveDetailConfirmClickListener(clickThrottle, 500, this));
    }
}
