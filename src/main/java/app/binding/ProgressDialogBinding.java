/*
 * Abstract base for the progress dialog layout, holding its icon, container and message text. bind
 * attaches a binding to a view that was already inflated from dialog_progress.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public abstract class ProgressDialogBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final LinearLayout containerLayout;
    public final TextView messageText;

    public ProgressDialogBinding(Object bindingComponent, View view, int localFieldCount,
                                    ImageView iconView, LinearLayout containerLayout, TextView messageText) {
        super(bindingComponent, view, localFieldCount);

        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.messageText = messageText;
    }

    /**
     * ViewDataBinding.bind looks up the binding for the dialog_progress layout on an existing view
     * rather than inflating a new one.
     */
    public static ProgressDialogBinding bind(View view) {
        // the default component is read, but binding is given none
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (ProgressDialogBinding) ViewDataBinding.bind(null, view, R.layout.dialog_progress);
    }
}
