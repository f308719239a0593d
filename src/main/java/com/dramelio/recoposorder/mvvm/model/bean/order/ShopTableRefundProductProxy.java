/*
 * Wraps one ordered Product for the dish-refund flow, adding the refund quantity, the refund
 * reasons and the spec and option choices taken from the product's defaults. The constructor fixes
 * the spec and options once. These feed equals and hashCode, so two proxies built from the same
 * product and defaults compare equal whatever their refund quantity or reason. getName builds a
 * styled display label with tag spans drawn by BackgroundSpan. orderRefundPrice turns the per-unit
 * net price plus tax, takeaway fee and per-unit service charge into the amount for the current
 * refund quantity, so setRefundQuantity must be called first.
 */
package com.dramelio.recoposorder.mvvm.model.bean.order;

import app.lan.sync.OrderHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.melvitix.tool.BaseAppliction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import app.masterdevice.TableAttributeFunction;

/**
 * 退菜功能代理类
 */
public class ShopTableRefundProductProxy implements IShopTableRefundProduct, Serializable {

    private Product product;

    /**
     * 当前菜品规格
     */
    private Specs currentSpec;
    /**
     * 当前选中的属性
     */
    private List<Option> options;

    /**
     * 数量
     */
    private int refundQuantity;

    /**
     * 退菜原因
     */
    private String refundReason;

    /**
     * 单个可退菜最大数量
     */
    private int maxCount;

    public ShopTableRefundProductProxy(Product product) {
        this.product = product;
        // The refundable maximum is what is still unrefunded, e.g. count 5 with 2 already refunded
        // gives 3.
        maxCount = product.getCount() - product.getRefundQuantity();

        options = new ArrayList<>();
        List<Specs> allSpecs = product.getSpecs();
        if (allSpecs == null) {
            // Without specs, currentSpec stays null and options stays empty, so getName then shows
            // only the name and tags.
            return;
        }
        // If more than one spec is marked default, the last one becomes currentSpec, but default
        // options from every default spec are collected.
        for (Specs spec : allSpecs) {
            if (spec.getIsDefault() == 1) {
                currentSpec = spec;
                if (currentSpec.getOption() == null) {
                    continue;
                }
                for (Option attr : currentSpec.getOption()) {
                    if (attr.getIsDefault() == 1) {
                        options.add(attr);
                    }
                }
            }
        }
    }

    /**
     * 产品原对象
     *
     * @return Product 产品原对象
     */
    public Product getProduct() {
        return product;
    }

    /**
     * 设置单个可退菜最大数量
     *
     * @param maxCount 单个可退菜最大数量
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * 获取单个可退菜最大数量
     *
     * @return int 单个可退菜最大数量
     */
    public int getMaxCount() {
        return maxCount;
    }


    @Override
    public String getId() {
        return product.getId();
    }

    @Override
    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    @Override
    public String getRefundReason() {
        return refundReason;
    }

    @Override
    public void setRefundQuantity(int quantity) {
        this.refundQuantity = quantity;
    }

    @Override
    public int getRefundQuantity() {
        return refundQuantity;
    }

    private String customReason; // 自定义原因
    private ArrayList<String> selectedReasons = new ArrayList<>(); // 选择的原因

    /**
     * Joins the chosen reasons with ";" and appends the custom reason when it is not empty. For
     * example, ["A","B"] with "C" gives "A;B;C", an empty list with "C" gives "C", and ["A"] with
     * "" gives "A".
     */
    public void setRefundReason(ArrayList<String> selectedReasons, String customReason) {
        this.selectedReasons = selectedReasons;
        this.customReason = customReason;

        StringBuilder reasonBuilder = new StringBuilder(TextUtils.join(";", selectedReasons));
        if (TextUtils.isEmpty(customReason)) {
            setRefundReason(reasonBuilder.toString());
            return;
        }

        if (reasonBuilder.length() != 0) {
            reasonBuilder.append(";");
        }
        reasonBuilder.append(customReason);
        setRefundReason(reasonBuilder.toString());
    }

    public ArrayList<String> getSelectedReasons() {
        return selectedReasons;
    }

    public String getCustomReason() {
        // A custom reason that was never set reads as an empty string.
        return customReason == null ? "" : customReason;
    }

    @Override
    public boolean equals(Object v) {
        if (this == v) {
            return true;
        }
        if (!(v instanceof ShopTableRefundProductProxy)) {
            return false;
        }
        ShopTableRefundProductProxy o = (ShopTableRefundProductProxy) v;
        // Identity is the product plus the default spec and options, and refund quantity and
        // reason are ignored. This keeps it consistent with hashCode.
        return product.equals(o.product)
                && Objects.equals(currentSpec, o.currentSpec)
                && options.equals(o.options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(product, currentSpec, options);
    }

    /**
     * 获取产品名称, 规格、属性细节描述
     *
     * @return CharSequence 产品名称, 规格、属性细节描述
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public CharSequence getName(Context context) {
        // Builds "name/spec", then optional give and discount tags, then on a new paragraph the
        // default option names in smaller grey text.
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(product.getName());
        if (currentSpec != null) {
            builder.append("/").append(currentSpec.getName());
        }

        //赠
        if (product.getIsGive() == 1) {
            String tag = context.getString(R.string.activity_main_order_dialog_edit_give);
            int start = builder.length();
            builder.append(tag);
            builder.setSpan(new ShopTableRefundProductProxy.BackgroundSpan(
                            context.getResources().getDrawable(R.drawable.bg_ordering_tag_green)),
                    start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //打折
        if (product.getIsDiscount() == 1) {
            String discount = "-";
            int start = builder.length();
            // The discount tag reads "-" followed by the product's discount rate and "%", and it
            // is drawn on the red background.
            builder.append(discount).append(String.valueOf(product.getDiscountRate())).append("%");

            builder.setSpan(new ShopTableRefundProductProxy.BackgroundSpan(
                            context.getResources().getDrawable(R.drawable.bg_ordering_tag_red)),
                    start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The options list only gates this block. The names are collected again from the product's
        // default specs, so they can differ from options if the product changed after
        // construction.
        if (!options.isEmpty()) {
            // 加入换行
            builder.append("\n\n");
            int start = builder.length();
            List<Specs> allSpecs = product.getSpecs();
            List<String> optionNames = new ArrayList<>();
            if (allSpecs != null) {
                for (Specs spec : allSpecs) {
                    if (spec.getIsDefault() == 1) {
                        if ((spec.getOption() != null) && (spec.getOption().size() > 0)) {
                            for (Option op1 : spec.getOption()) {
                                // Type 0 options are listed directly when default, while type 1
                                // options are groups whose default sub-options are listed instead.
                                if (op1.getType() == 0) {
                                    if (op1.getIsDefault() == 1) {
                                        optionNames.add(OrderHelper.formatOptionName(op1));
                                    }
                                } else if (op1.getType() == 1) {
                                    if ((op1.getOptions() != null) && (op1.getOptions().size() > 0)) {
                                        for (Option op2 : op1.getOptions()) {
                                            if (op2.getIsDefault() == 1) {
                                                optionNames.add(OrderHelper.formatOptionName(op2));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            builder.append(TextUtils.join("/", optionNames));
            // The 16dp size and grey colour spans cover only the option line, not the blank lines
            // before it.
            builder.setSpan(
                    new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dp_16)),
                    start,
                    builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_dddddd)),
                    start,
                    builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 退菜金额（含税费、外卖费及服务费）
     */
    public double orderRefundPrice(OrderDto order) {
        Product product = getProduct();
        double tax = 0;
        double takeawayAmount = 0;
        List taxes = order.getTaxes();
        if (taxes != null) {
            // Tax rates are summed and treated as percentages of the per-unit net price, e.g.
            // rates 3 and 2 on a net price of 10 give 0.5.
            tax = CollectionsKt.sumByDouble(taxes, TableAttributeFunction.taxValue) * (product.getFinalPrice() - product.getAverageDiscountPrice()) / 100;
        }
        if (order.getOrderTakeawayDto() != null) {
            takeawayAmount = order.getOrderTakeawayDto().getTakeaway().calcTakeawayPrice(product.getFinalPrice() - product.getAverageDiscountPrice());
        }

        int count = product.getCount() - product.getRefundQuantity();
        // The service charge is spread over the units not yet refunded, and it is 0 when none
        // remain so there is no division by zero.
        double serviceCharge = count == 0 ? 0 : product.getServiceChargeAmount() / count;
        double tableCharge = serviceCharge;
        double orderRefundPrice = product.getFinalPrice() - product.getAverageDiscountPrice();
        // For example, net 10, tax 0.5, no takeaway, service charge 6 over 3 remaining units (2
        // each), and refund quantity 2 give (10 + 0.5 + 0 + 2) × 2 = 25.
        orderRefundPrice = (orderRefundPrice + tax + takeawayAmount + tableCharge) * getRefundQuantity();

        return orderRefundPrice;
    }

    /**
     * <p>带背景图的标签样式</p>
     */
    public static class BackgroundSpan extends ReplacementSpan {
        private Drawable drawable;
        /**
         * Margins, padding and font size are read from the application instance when the span is
         * created, so that instance must already exist.
         */
        private int margin = BaseAppliction.instance.getResources().getDimensionPixelOffset(R.dimen.dp_10);
        private int paddingLeft = BaseAppliction.instance.getResources().getDimensionPixelOffset(R.dimen.dp_8);
        private int fontSize = BaseAppliction.instance.getResources().getDimensionPixelOffset(R.dimen.dp_15);

        public BackgroundSpan(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint paint) {
            // Both draw and getSize set the same font size on the shared paint, so the measured
            // width matches the drawn width.
            paint.setTextSize(fontSize);
            float width = paint.measureText(text, start, end);
            int left = (int) (x + margin);
            // The background runs from x + margin to the text width plus padding on both sides and
            // fills the full line height.
            drawable.setBounds(left, top, (int) (width + (paddingLeft + left) + paddingLeft), bottom);
            drawable.draw(canvas);
            
            paint.setColor(Color.WHITE);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // The baseline is placed so that the text's font box is centred vertically between top
            // and bottom.
            canvas.drawText(text, start, end, x + margin + paddingLeft,
                    top + (bottom - top + fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom, paint);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end,
                           Paint.FontMetricsInt fm) {
            paint.setTextSize(fontSize);
            // The reported width is margin + left padding + text width + right padding, which
            // matches the drawn background plus its leading margin.
            return (int) (margin + paddingLeft + paint.measureText(text, start, end) + paddingLeft);
        }
    }
}
