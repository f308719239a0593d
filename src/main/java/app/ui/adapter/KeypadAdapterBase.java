package app.ui.adapter;

import android.content.Context;
import android.view.View;

import app.binding.CardItemBindingBase;
import kotlin.jvm.functions.Function2;

/**
 * Key grid adapter of the numeric keypad: one card per key label, all rows itemHeight tall.
 * keysEnabled greys out and disables every key; a tap goes to onItemClickListener with the label.
 */
public class KeypadAdapterBase extends BindingListAdapter<CharSequence, CardItemBindingBase> {
    public int itemHeight;
    public boolean keysEnabled = true;
    public Function2<View, Object, Object> onItemClickListener;

    public KeypadAdapterBase(Context context) {
        super(context);
    }
}
