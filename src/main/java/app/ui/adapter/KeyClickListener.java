package app.ui.adapter;

import android.view.View;

import app.binding.CardItemBindingBase;

/**
 * Tap on one keypad key: hands the tapped view and the key's label to the adapter's listener.
 */
public final class KeyClickListener implements View.OnClickListener {
    public final KeypadAdapterBase adapter;
    public final CardItemBindingBase binding;
    public final CharSequence label;
    public final int position;

    public KeyClickListener(KeypadAdapterBase adapter, CardItemBindingBase binding, CharSequence label, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.label = label;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.invoke(view, label);
        }
    }
}
