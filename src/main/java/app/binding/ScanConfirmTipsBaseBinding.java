/*
 * Base binding for a scan-order confirmation row with a content container and six text views:
 * title, description, price, quantity, warning and note. The concrete subclass passes the views in
 * constructor order, and inflate builds it from the confirm-tips layout.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public abstract class ScanConfirmTipsBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvNote;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvQuantity;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWarning;

    /**
     * The six text views map by position: the first to tvTitle, then tvDesc, tvPrice, tvQuantity
     * and tvWarning, with the sixth to tvNote. A call site must pass them in that order, not in
     * field order.
     */
    public ScanConfirmTipsBaseBinding(Object component, View view, int viewCount, ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(component, view, viewCount);
        this.clContent = constraintLayout;
        this.tvDesc = textView2;
        this.tvNote = textView6;
        this.tvPrice = textView3;
        this.tvQuantity = textView4;
        this.tvTitle = textView;
        this.tvWarning = textView5;
    }

    @NonNull
    public static ScanConfirmTipsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaults = DataBindingUtil.getDefaultComponent();
        // With attachToRoot false, root only supplies layout params and the caller adds the
        // returned view itself.
        return (ScanConfirmTipsBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_scan_order_confirm_tips_product, root, attachToRoot, null);
    }

}
