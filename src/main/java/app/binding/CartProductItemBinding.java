/*
 * Abstract binding for a cart product item that holds the top and bottom layouts, the icon, the
 * content layout, the tag bar and six texts as final fields. Its static inflate() inflates
 * item_cart_product and casts the result, so the binding the library creates for that layout must
 * extend this class or the cast throws ClassCastException.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.TagBar;

public abstract class CartProductItemBinding extends ViewDataBinding {
    public final ImageView ivIcon;

    public final LinearLayout llContent;
    public final ConstraintLayout layoutBottom;
    public final ConstraintLayout layoutTop;

    public final TagBar tagBar;
    public final TextView tvCount;
    public final TextView tvName;
    public final TextView tvNote;
    public final TextView tvPrice;
    public final TextView tvStatus;
    public final TextView tvTag;

    /**
     * Many parameters share a type, so a call with two texts swapped still compiles but binds each
     * field to the wrong view; keep callers aligned with this order.
     */
    public CartProductItemBinding(final Object o, final View view, final int n, final ConstraintLayout layoutTop, final ConstraintLayout layout, final ImageView ivIcon, final LinearLayout llTop, final LinearLayout llBottom, final LinearLayout llContent, final TagBar tagBar, final TextView tvName, final TextView tvPrice, final TextView tvCount, final TextView tvStatus, final TextView tvTag, final TextView tvNote) {
        super(o, view, n);
        this.layoutTop = layoutTop;
        this.layoutBottom = layout;
        this.ivIcon = ivIcon;
        this.llContent = llContent;
        this.tagBar = tagBar;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvCount = tvCount;
        this.tvStatus = tvStatus;
        this.tvTag = tvTag;
        this.tvNote = tvNote;

    }

    public static CartProductItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // touches the data binding utility class before inflating
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // attachToParent is passed through unchanged; with false, viewGroup only supplies layout
        // parameters and the caller adds the view itself.
        return (CartProductItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_cart_product, viewGroup, attachToParent, null);
    }
}
