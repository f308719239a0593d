/*
 * Numeric EditText that screens each edit through one of three InputFilters, chosen once in the
 * attribute constructor. When the es_mx locale and shift mode are both on, CentsShiftFilter
 * swallows every keystroke. It keeps the amount in value and rewrites the whole text through
 * setMxText, so digits always enter at the cents end. In the other modes, DecimalLimitFilter or
 * NumberInputFilter limits the characters and decimal places, and a TextWatcher clamps the parsed
 * text to max (and to min in the decimal-limited mode) before passing each change on to
 * textChangedListener. getValueOfDouble and getValueOfInt read value in shift mode and the text
 * otherwise.
 */
package com.dramelio.recoposorder.mvvm.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.LanguageCountry;
import com.dramelio.recoposorder.mvvm.view.util.FormatUtil;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数字输入框，支持最大值/最小值限制及 es_mx 金额输入
 */
@SuppressLint("AppCompatCustomView")
public class NumberEditText extends EditText {

    /**
     * 输入框的最小值
     */
    public int min = 0;
    /**
     * 输入框的最大值
     */
    public int max = -1;
    /**
     * Amount written by CentsShiftFilter and setMxValue; in shift mode the getters return it
     * instead of parsing the text.
     */
    public double value = 0.0;
    /**
     * Upper cap for value in CentsShiftFilter, applied only when positive, so 0 means no cap.
     */
    public float dotMax = 0.0F;
    /**
     * Allowed digits after the dot; with 0, both character filters refuse the dot entirely.
     */
    public int decimalLength = 0;
    /**
     * Takes effect only when LanguageCountry.isEsMx() is also true.
     */
    public boolean esMxShiftMode = false;
    /**
     * Selects DecimalLimitFilter and the min-clamping watcher, unless shift mode applies.
     */
    public boolean decimalLimited = false;

    public static final int DEFAULT_INT = 0;

    /**
     * Matches any run of digits and dots, including the empty string; it is compiled in the
     * attribute constructor and used by the two character filters.
     */
    public Pattern numberPattern;
    /**
     * Called after the watcher's clamping; when a value was clamped, it receives the replacement
     * text.
     */
    public OnTextChangedListener textChangedListener;

    public interface OnTextChangedListener {
        //输入框内容被改变
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    /**
     * 限制输入数字格式，首位不能输入点
     */
    public class NumberInputFilter implements InputFilter {

        /**
         * Returning "" replaces the proposed insertion with nothing, and returning source accepts
         * it; for a deletion source is empty, so the "" result lets the removal stand. The
         * position checks use getSelectionStart(), the cursor, rather than dstart.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String sourceText = source.toString();
            String destText = dest.toString();

            //验证删除等按键
            if (TextUtils.isEmpty(source)) {
                return "";
            }

            //验证输入的是否为数字
            Matcher matcher = numberPattern.matcher(source);
            if (!matcher.matches()) {// 正则的规则
                //不匹配直接返回空字符串则输入框的值不会发生改变
                return "";
            }

            //第一位不能输入 点
            if (getSelectionStart() == 0) {
                if (sourceText.equals(".")) {
                    return "";
                }
            }

            //是否只允许整数输入
            if (getDecimalLength() == 0) {
                if (sourceText.equals(".")) {
                    return "";
                }

                // With integers only, a 0 typed at the start is refused, so the text cannot begin
                // with zero; a 0 typed after another digit is still accepted.
                if (getSelectionStart() == 0) {
                    if (sourceText.equals("0")) {
                        return "";
                    }
                }
            } else {
                //限制小数位数
                int selectIndex = destText.indexOf(".");
                // A second dot is refused.
                if (selectIndex >= 0 && sourceText.contains(".")) {
                    return "";
                }
                // len counts every character after the dot, wherever the cursor is: for "12.34" it
                // is 5 - 3 = 2, so with decimalLength 2 any further insertion is refused, even one
                // before the dot. Without a dot, selectIndex is -1 and the next check is skipped.
                int len = destText.length() - (selectIndex + 1);

                if (selectIndex >= 0 && len >= getDecimalLength()) {
                    return "";
                }
            }

            return source;
        }
    }

    /**
     * Same character and decimal checks as NumberInputFilter, except that a dot is refused when
     * inserted at dstart 0 rather than at the cursor, and a leading 0 is allowed.
     */
    public class DecimalLimitFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            String sourceText = source.toString();
            String destText = dest.toString();

            //验证删除等按键
            if (TextUtils.isEmpty(source)) {
                return "";
            }

            //验证输入的是否为数字
            Matcher matcher = numberPattern.matcher(source);
            if (!matcher.matches()) {// 正则的规则
                //不匹配直接返回空字符串则输入框的值不会发生改变
                return "";
            }

            //是否只允许整数输入
            if (getDecimalLength() == 0) {
                if (sourceText.equals(".")) {
                    return "";
                }
            } else {
                //限制小数位数
                int selectIndex = destText.indexOf(".");
                // Example: a dot typed in front of "5" (dstart 0) is refused, as is a dot typed
                // into "1.5".
                if (sourceText.contains(".") && (selectIndex >= 0 || dstart == 0)) {
                    return "";
                }
                int len = destText.length() - (selectIndex + 1);

                if (selectIndex >= 0 && len >= getDecimalLength()) {
                    return "";
                }
            }

            return source;
        }
    }

    /**
     * es_mx 现将金额转成分数 再/10 去掉最后一位  再将此分数*10 然后拼接输入的数字| 输入时如果删除从文本框最后删除1位
     */
    public class CentsShiftFilter implements InputFilter {

        /**
         * Every call returns "", so the typed character never reaches the text directly; instead
         * the new amount is computed into value and applyValue writes the whole formatted text.
         * dstart is ignored, which matches the hidden cursor in this mode.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String sourceText = source.toString();

            if (".".equals(sourceText)) {
                return "";
            }

            if (sourceText.isEmpty() && dend > dstart) {
                //delete
                String s = String.format(Locale.ENGLISH, "%.2f", value);
                String ss = String.format(Locale.ENGLISH, "%.2f", value);
                value = Double.parseDouble(s.substring(0, ss.length() - 1)) / 10;
                String format = String.format(Locale.ENGLISH, "%.2f", value);
                value = Double.parseDouble(format);
            } else if ("0123456789".contains(sourceText)) {

                //输入的字符是数字
                if (sourceText.contains(".")) {
                    //小数点不做处理
                } else {
                    // Typing appends after the cents: value 1.23 with "4" parses "1.234", and
                    // multiplying by 10 to the power of the typed length gives 12.34.
                    String format = String.format(Locale.ENGLISH, "%.2f", value);
                    double v = Double.parseDouble(format + sourceText);
                    value = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", v * Math.pow(10, sourceText.length())));
                }
            }

            // Checked after both branches, so a keystroke that would exceed dotMax leaves value
            // equal to dotMax.
            if (dotMax > 0 && value > dotMax) {
                value = dotMax;
            }

            applyValue(NumberEditText.this, value);
            return "";
        }
    }


    public static void applyValue(NumberEditText editText, double value) {
        editText.setMxText(value);
    }

    /**
     * A pass-through filter stands in during setText, because CentsShiftFilter would swallow the
     * new text and recompute value; afterwards CentsShiftFilter is installed again whatever the
     * mode, and the cursor is moved to the end.
     */
    private void setMxText(double value) {
        //写入文本时暂不过滤
        setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> source});
        String stringValue = FormatUtil.formatAmount(value);
        setText(stringValue);
        int length = getText().toString().length();
        setSelection(length);
        setFilters(new InputFilter[]{new CentsShiftFilter()});
    }

    public int getDecimalLength() {
        return decimalLength;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    /**
     * In shift mode the stored value is returned; otherwise the text is parsed, and min is
     * returned when the text is empty.
     */
    public double getValueOfDouble() {
        if (!LanguageCountry.isEsMx() || !esMxShiftMode) {
            CharSequence valueStr = getText();
            if (!TextUtils.isEmpty(valueStr)) {
                return (Double.parseDouble(valueStr.toString()));
            }
        } else {
            return value;
        }
        return min;
    }

    /**
     * Integer.parseInt needs text without a dot, which the filters produce when decimalLength is
     * 0; in shift mode the cast truncates value, so 12.34 gives 12.
     */
    public int getValueOfInt(){
        if (!LanguageCountry.isEsMx() || !esMxShiftMode) {
            CharSequence valueStr = getText();
            if (!TextUtils.isEmpty(valueStr)) {
                return (Integer.parseInt(valueStr.toString()));
            }
        } else {
            return (int)value;
        }
        return min;
    }

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    public void setDotMax(float dotMax) {
        this.dotMax = dotMax;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    /**
     * Also installs CentsShiftFilter through setMxText, whatever the mode.
     */
    public void setMxValue(double value) {
        this.value = value;
        setMxText(value);
    }

    public void setTextChangedListener(OnTextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    public NumberEditText(Context context) {
        super(context);
    }

    public NumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute defaults match the field initialisers: min 0 (no min clamp), max -1 (no
        // max clamp), no decimals.
        numberPattern = Pattern.compile("([0-9]|\\.)*");
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberEditText);
        min = a.getInt(5, 0);
        max = a.getInt(4, -1);
        dotMax = a.getFloat(1, 0.0F);
        decimalLength = a.getInt(3, 0);
        esMxShiftMode = a.getBoolean(2, false);
        decimalLimited = a.getBoolean(0, false);
        a.recycle();

        // This runs before the filters and watchers are attached, so the initial min is neither
        // filtered nor reported to textChangedListener.
        if (min > 0) {
            setText(String.valueOf(min));
        }

        // The key listener limits keys to digits and the dot; the filters below decide where they
        // may go.
        setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        if (LanguageCountry.isEsMx() && esMxShiftMode) {
            setFilters(new InputFilter[]{new CentsShiftFilter()});
            // The cursor is hidden because CentsShiftFilter always edits the end of the amount.
            setCursorVisible(false);
        } else if (decimalLimited) {
            setFilters(new InputFilter[]{new DecimalLimitFilter()});
            addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // setText inside this callback re-enters the watcher with the clamped text,
                    // which then passes both checks. That nested call already notifies
                    // textChangedListener, so after a clamp the listener hears the change twice.
                    if (!TextUtils.isEmpty(s.toString())) {
                        double sValue = Double.parseDouble(s.toString());

                        //最大值限制
                        if (max >= 0 && sValue > max) {
                            s = String.valueOf(max);
                            setText(s);
                            setSelection(getText().toString().length());
                        }
                        //最小值限制
                        // Only once as many digits as min's are typed, so 15 can be typed past min 10.
                        if (min > 0 && sValue < min && s.length() >= String.valueOf(min).length()) {
                            // With min 10, typing "0" and then "5" gives "05": its value 5 is
                            // under 10 with two digits typed, so the text becomes "10".
                            s = String.valueOf(min);
                            setText(s);
                            setSelection(getText().toString().length());
                        }
                    }

                    if (textChangedListener != null) {
                        textChangedListener.onTextChanged(s, start, before, count);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } else {
            setFilters(new InputFilter[]{new NumberInputFilter()});
            addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (!TextUtils.isEmpty(s.toString())) {
                        double sValue = Double.parseDouble(s.toString());

                        //最大值限制
                        if (max >= 0 && sValue > max) {
                            // Example: with max 100, text "1000" becomes "100" with the cursor at
                            // the end.
                            s = String.valueOf(max);
                            setText(s);
                            setSelection(getText().toString().length());
                        }
                    }

                    if (textChangedListener != null) {
                        textChangedListener.onTextChanged(s, start, before, count);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    public NumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
