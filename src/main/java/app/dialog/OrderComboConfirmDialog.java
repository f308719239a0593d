/*
 * Inflates the combo confirm layout and wraps its root in a centred PopDialog. The constructor
 * sets size and cancel flags before create(), wires both buttons and then shows the dialog. The
 * binding and the dialog are kept only as Object-typed fields.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.widget.PopDialog;

import app.binding.ConfirmDialogBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Yes/no dialog of the combo screen (dialog_order_combo_confirm). Yes runs onConfirm and closes,
 * No only closes. It is shown at once on construction.
 */
public final class OrderComboConfirmDialog {
    /** The ConfirmDialogBinding. */
    public final Object binding;
    /** The PopDialog. */
    public final Object dialog;

    public OrderComboConfirmDialog(Activity activity, Function0<Unit> onConfirm) {
        ConfirmDialogBinding inflated = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_order_combo_confirm, null, false);
        this.binding = inflated;
        PopDialog popDialog = new PopDialog(activity, inflated.getRoot(), Gravity.CENTER);
        popDialog.innerDialog.onDismissListener = new TableFilter(this, 0);
        popDialog.innerDialog.setCancelable(false);
        // The inner dialog and the PopDialog wrapper each hold their own cancelable flag, so both
        // are set to false.
        popDialog.cancelable = false;
        // -2 is the WRAP_CONTENT value, so the height follows the content under a 300 dp width.
        popDialog.setSize(ExtUtilKt.dpToPx(300), -2);
        popDialog.create();
        this.dialog = popDialog;
        inflated.btnCancel.setOnClickListener(view -> {
            // The isShowing checks keep a repeat tap from dismissing an already closed dialog, and
            // keep show from running twice.
            if (popDialog.isShowing()) {
                popDialog.dismiss();
            }
        });
        inflated.btnOpen.setOnClickListener(new ConfirmButtonListener(onConfirm, this));
        if (!popDialog.isShowing()) {
            popDialog.show();
        }
    }
}
