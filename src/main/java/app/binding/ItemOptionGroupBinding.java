/*
 * Abstract binding for item_option_group. It holds a label, a count panel with minus and plus
 * images and an amount text, and a RecyclerView of options, all set once by the constructor.
 * inflate builds the layout through ViewDataBinding.inflateInternal and casts the result, so the
 * class generated for that layout must extend this one.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;

/** item_option_group.xml 的 ViewDataBinding 生成类 */
public abstract class ItemOptionGroupBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivOptionMinus;
    @NonNull
    public final ImageView ivOptionPlus;
    @NonNull
    public final LinearLayout llCountPanel;
    @NonNull
    public final RecyclerView rvOption;
    @NonNull
    public final TextView tvOptionAmount;
    @NonNull
    public final TextView tvOptionLabel;

    /**
     * Parameters come in alphabetical field order, and ItemOptionCountBinding supplies them that
     * way from its mapped slots.
     */
    public ItemOptionGroupBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivOptionMinus, ImageView ivOptionPlus, LinearLayout llCountPanel,
            RecyclerView rvOption, TextView tvOptionAmount, TextView tvOptionLabel) {
        super(bindingComponent, root, localFieldCount);
        this.ivOptionMinus = ivOptionMinus;
        this.ivOptionPlus = ivOptionPlus;
        this.llCountPanel = llCountPanel;
        this.rvOption = rvOption;
        this.tvOptionAmount = tvOptionAmount;
        this.tvOptionLabel = tvOptionLabel;
    }

    /**
     * When attachToParent is false, the parent only supplies layout parameters; with a null
     * parent, the root is created without them.
     */
    @NonNull
    public static ItemOptionGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (ItemOptionGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_option_group, parent,
                attachToParent, null);
    }
}
