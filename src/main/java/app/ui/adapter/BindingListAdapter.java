/*
 * RecyclerView adapter that inflates each row with data binding and binds it as a keypad key.
 * onCreateViewHolder inflates layoutId into a BindingViewHolder. onBindViewHolder recovers the
 * binding from the row's view and reads the item height and enabled state from the adapter itself,
 * so a subclass must be a KeypadAdapterBase whose items are CharSequence labels.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.CardItemBindingBase;

public abstract class BindingListAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter {

    public interface ItemListener<B, T> {
    }

    public int layoutId = R.layout.item_numeric_keypad;
    public List<T> items = new ArrayList<>();
    public ItemListener<B, T> listener;

    public BindingListAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = ((BindingViewHolder) holder).itemView;
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        T item = null;
        // A position outside the list leaves item null, which the empty check below treats as a
        // blank key.
        if (position >= 0 && position < items.size()) {
            item = items.get(position);
        }

        // Bound as a keypad key: the item is the key's label.
        KeypadAdapterBase keyboardAdapter = (KeypadAdapterBase) this;
        CardItemBindingBase itemBinding = (CardItemBindingBase) binding;
        CharSequence label = (CharSequence) item;
        // A blank or null label hides the card, leaving its slot empty.
        if (TextUtils.isEmpty(label)) {
            itemBinding.cardView.setVisibility(View.GONE);
        } else {
            itemBinding.cardView.setVisibility(View.VISIBLE);
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) itemBinding.cardView.getLayoutParams();
        params.height = keyboardAdapter.itemHeight;
        itemBinding.tvLabel.setEnabled(keyboardAdapter.keysEnabled);
        itemBinding.tvLabel.setText(label);
        // The listener captures the position at bind time; a rebound row gets a fresh listener.
        itemBinding.tvLabel.setOnClickListener(new KeyClickListener(keyboardAdapter, itemBinding, label, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself.
        B binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return new BindingViewHolder(binding.getRoot());
    }
}
