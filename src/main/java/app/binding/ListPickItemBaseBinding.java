/*
 * Base binding for a pick-list row that exposes one text view; inflate builds the concrete binding
 * from the row layout.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public abstract class ListPickItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvItemName;
    public ListPickItemBaseBinding(Object component, View view, int viewCount, TextView textView) {
        super(component, view, viewCount);
        this.tvItemName = textView;
    }

    @NonNull
    public static ListPickItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaults = DataBindingUtil.getDefaultComponent();
        // Passing root with attachToRoot false gives correct layout params without adding the row,
        // which is how list adapters expect items to be created.
        return (ListPickItemBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_pick, root, attachToRoot, null);
    }

}
