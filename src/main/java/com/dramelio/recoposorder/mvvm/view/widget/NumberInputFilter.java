/*
 * An InputFilter that accepts every edit unchanged, shared through the single INSTANCE.
 */
package com.dramelio.recoposorder.mvvm.view.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 不做过滤，原样返回输入
 */
public final class NumberInputFilter implements InputFilter {
    
    public static final NumberInputFilter INSTANCE = new NumberInputFilter();
    
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int defaultValue = NumberEditText.DEFAULT_INT;
        
        // Returning source keeps the inserted text exactly as typed.
        return source;
    }
}
