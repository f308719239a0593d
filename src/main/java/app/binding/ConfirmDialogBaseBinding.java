/*
 * Base binding for a confirm dialog layout with a close icon, a content text and no/yes buttons.
 * The static inflate builds the concrete binding from the layout resource.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.dramelio.recoposorder.R;

public abstract class ConfirmDialogBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0;
    @NonNull
    public final Button btnNo;
    @NonNull
    public final Button btnYes;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvContent;

    /**
     * The buttons arrive no first, then yes, so swapping them at a call site would swap the two
     * fields.
     */
    public ConfirmDialogBaseBinding(Object component, View view, int viewCount, Button button, Button button2, ImageView imageView, TextView textView) {
        super(component, view, viewCount);
        this.btnNo = button;
        this.btnYes = button2;
        this.ivClose = imageView;
        this.tvContent = textView;
    }

    /**
     * Inflates dialog_bind_shop with the default binding component.
     */
    public static ConfirmDialogBaseBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view to
        // a dialog or window itself. The cast fails if the layout does not yield a binding of this
        // type.
        return (ConfirmDialogBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bind_shop, null, false, DataBindingUtil.getDefaultComponent());
    }
}
