/*
 * Lets the user type a new unit price for the product held in CartStore.currentPriceProduct and
 * writes it back on confirm. initView takes that product and its default specs, shows both names
 * and loads a twelve-key keypad whose last key is a backspace icon. Every key press rebuilds
 * binding.price, and Confirm copies it into the product and, when present, its specs before
 * returning RESULT_OK. When LanguageCountry.isEsMx() is true the price is a two-decimal amount
 * whose digits shift in from the right; otherwise it is a whole number.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;

import app.binding.NumericKeypadBinding;
import app.masterdevice.CartStore;
import app.util.CommonUtils;
import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.LanguageCountry;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil;
import com.dramelio.recoposorder.mvvm.view.widget.numerickeypad.NumericKeypadView;
import com.melvitix.tool.base.BaseActivity;
import app.util.StringUtil;
import kotlin.Pair;

import java.util.Locale;
import java.util.Objects;

/**
 * <p>当前单价
 */
public final class CurrentPriceActivity extends BaseActivity<NumericKeypadBinding> {

    public String tableUuid;
    public Product product;
    /**
     * Reset value for DEL, and in whole-number mode the marker for an empty price, so the first
     * digit replaces it instead of following a leading zero.
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * Text under the backspace image span; onKeyInput compares each pressed key against this same
     * string to recognise backspace.
     */
    public final String backspaceKey = "backspace";
    public Specs specs;

    public static Intent createIntent(Context context, String tableUUID) {
        return CommonUtils.createIntent(context, CurrentPriceActivity.class,
                new Pair<>("tableUUID", tableUUID));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_current_price;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        tableUuid = getIntent().getStringExtra("tableUUID");
        if (tableUuid == null) {
            tableUuid = "";
        }
        // Both the cart's current-price product and a non-empty table id are required; otherwise
        // the activity finishes without setting up the keypad.
        if (CartStore.getInstance().currentPriceProduct != null && !StringUtil.isEmpty(tableUuid)) {
            product = CartStore.getInstance().currentPriceProduct;
            specs = BeanUtil.getDefaultSpecs(product.getSpecs());

            binding.tvTotalPrice.setText(product.getName() + "(" + (specs != null ? specs.getName() : null) + ")");

            LinearLayout linearLayout = binding.numericKeypad.findViewById(R.id.layout_more);
            linearLayout.setVisibility(View.GONE);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(backspaceKey);
            ImageSpan imageSpan = new ImageSpan(this, R.mipmap.icon_backspace);
            spannableStringBuilder.setSpan(imageSpan, 0, backspaceKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The tenth key sends "DEL", which resets the price to zero; the twelfth carries the
            // backspace span.
            binding.numericKeypad.setKeys(new CharSequence[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "DEL", "0", spannableStringBuilder});
            return;
        } else {
            finish();
        }
    }

    @Override
    public void initData() {
        binding.btnCancel.setOnClickListener(v -> {
            finish();
        });
        binding.btnConfirm.setOnClickListener(view -> {
            // The typed price becomes the product's price; its default specs is what gets priced.
            product.setPrice(binding.price);
            if (specs != null) {
                specs.setPrice(binding.price);
            }
            // RESULT_OK is set only here, so the caller can tell a confirmed price from Cancel,
            // which finishes with no result.
            setResult(RESULT_OK);
            finish();
        });
        binding.numericKeypad.setOnClickListener(new NumericKeypadView.KeypadListener() {
            @Override
            public void onKeyInput(String key) {
                if (Objects.equals(key, backspaceKey)) {
                    if (LanguageCountry.isEsMx()) {
                        double price = binding.price;
                        String data = String.format(Locale.ENGLISH, "%.2f", price);
                        String data2 = String.format(Locale.ENGLISH, "%.2f", price);
                        // Drops the last of the two decimals and shifts right one place: 12.34
                        // formats as "12.34", is cut to "12.3", divided by 10 and rounded to 1.23.
                        String newData = data.substring(0, data2.length() - 1);
                        Double temp = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(newData) / 10));
                        binding.setPrice(temp);
                    } else {
                        // Whole-number backspace drops the last digit by integer division, e.g.
                        // 123 becomes 12 and 7 becomes 0.
                        binding.setPrice((int) (binding.price / 10));
                    }
                } else if (Objects.equals(key, "DEL")) {
                    binding.setPrice(INITIAL_VALUE);
                } else if (key != null) {
                    if (LanguageCountry.isEsMx()) {
                        double price = binding.price;
                        if (!key.contains(".")) {
                            String floatPrice = String.format(Locale.ENGLISH, "%.2f", price);
                            // Appending the key to the two-decimal text and multiplying by 10 per
                            // key character shifts it in as the new last cent: 1.23 with key 4
                            // gives 1.234, then 12.34; from zero, key 5 gives 0.005, then 0.05.
                            price = Double.parseDouble(floatPrice + key);
                            price = price * Math.pow(10, key.length());
                            // Re-rounds to two decimals to drop the floating-point error left by
                            // the multiplication.
                            price = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", price));

                        }
                        // A key that would push the price past this cap is ignored and the
                        // previous price stays.
                        if (price <= 99999999.99d) {
                            binding.setPrice(price);
                        }
                    } else {
                        double newPrice;
                        // Concatenates the digit onto the whole-number price, e.g. 12 and key 3
                        // give 123; at zero the digit stands alone, so key 0 keeps the price at 0,
                        // and the cap below refuses a ninth digit.
                        newPrice = Double.parseDouble(((binding.price == INITIAL_VALUE) ? "" : (int) binding.price) + key);
                        if (newPrice <= 99999999d) {
                            binding.setPrice(newPrice);
                        }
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
    }
}
