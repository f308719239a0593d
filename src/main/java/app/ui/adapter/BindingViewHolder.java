/*
 * Holder that only wraps the row's root view; the adapter recovers the binding from that view
 * through DataBindingUtil.
 */
package app.ui.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder {

    public BindingViewHolder(View itemView) {
        super(itemView);
        new SparseArray<View>();
    }
}
