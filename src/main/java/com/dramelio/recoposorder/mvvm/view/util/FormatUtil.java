/*
 * Turns timestamps and amounts into display strings, using a localized date pattern resource and
 * the locale-dependent decimal pattern.
 */
package com.dramelio.recoposorder.mvvm.view.util;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.LanguageCountry;
import com.melvitix.tool.util.DateUtil;

import app.util.CommonUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 功能: 格式化值的工具类
 */
public class FormatUtil {
    // 千位分隔符格式: 每三位一组，es-MX 时固定保留二位小数。
    public static String DECIMAL_PATTERN = LanguageCountry.isEsMx() ? "#,##0.00" : "#,##0";

    /**
     * 按本地日期格式格式化时间
     *
     * @return 格式化后的日期
     */
    public static String formatDate(long time) {
        return DateUtil.formatTime(time, CommonUtils.getStringRes(R.string.local_date_format));
    }

    /**
     * 格式化显示金额
     *
     * @param price 价格数额
     * @return 返回不带货币符号，带分隔符的数字，最多二位小数
     */
    public static String formatAmount(double price) {
        DecimalFormat decimalFormat = new DecimalFormat(DECIMAL_PATTERN);
        // English symbols fix ',' as grouping and '.' as decimal point whatever the device locale;
        // with the default pattern 1234.567 becomes 1,234.57 and 1234.5 stays 1,234.5, while es-MX
        // pads it to 1,234.50.
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH);
        decimalFormat.setDecimalFormatSymbols(symbols);
        decimalFormat.setMaximumFractionDigits(2);
        return decimalFormat.format(price);
    }
}
