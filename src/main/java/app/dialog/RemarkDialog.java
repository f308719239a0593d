/*
 * Shows a centered, non-cancelable dialog 300 dp wide in which the user edits a remark, and passes
 * any non-blank text to the callback given to the constructor. The constructor does all the work:
 * it inflates the layout, builds the dialog, prefills the input, wires the close and confirm
 * buttons and shows the dialog at once. Confirming blank text leaves the dialog open and reports
 * nothing; otherwise the callback gets the text and then the dialog is dismissed.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.widget.DialogHelper;

import app.binding.ImageInputBinding;
import app.ui.callback.ActivityResultHandler2;
import app.ui.callback.ViewClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.util.StringUtil;

public final class RemarkDialog {
    public final ImageInputBinding binding;
    public final DialogHelper dialog;

    public RemarkDialog(Activity activity, String str, final Function1<? super String, Unit> function1) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // Inflated with no parent and without attaching because DialogHelper takes the root view
        // as the dialog content.
        ImageInputBinding remarkBinding = (ImageInputBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, com.dramelio.recoposorder.R.layout.dialog_order_remark, null, false);
        this.binding = remarkBinding;
        DialogHelper dialogHelper = new DialogHelper(activity, remarkBinding.getRoot(), Gravity.CENTER);
        dialogHelper.dialog.onDismissListener = new ActivityResultHandler2(this, 6);
        dialogHelper.dialog.setCancelable(false);
        dialogHelper.cancelOnTouchOutside = false;
        dialogHelper.setSize(ExtUtilKt.dp2px(300), -2);
        dialogHelper.build();
        this.dialog = dialogHelper;
        // A null or empty initial remark leaves the input as the layout defines it.
        if (!(str == null || str.length() == 0)) {
            remarkBinding.etInput.setText(str);
        }
        remarkBinding.ivClose.setOnClickListener(new ViewClickListener(this, 5));
        Button button = remarkBinding.btnConfirm;
        final class ConfirmClick extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                View view = (View) obj;
                // Whitespace-only input such as "   " counts as blank, so the click only calls
                // setClickLocked(view, false) and the dialog stays open.
                if (StringUtil.isBlank(RemarkDialog.this.binding.etInput.getText().toString())) {
                    ExtUtilKt.setClickLocked(view, false);
                } else {
                    // The callback receives the text exactly as typed, untrimmed, before the
                    // dialog is dismissed.
                    function1.invoke(RemarkDialog.this.binding.etInput.getText().toString());
                    ExtUtilKt.setClickLocked(view, false);
                    DialogHelper dialogHelper2 = RemarkDialog.this.dialog;
                    if (dialogHelper2 != null && dialogHelper2.isShowing()) {
                        RemarkDialog.this.dialog.dismiss();
                    }
                }
                return Unit.INSTANCE;
            }

            ConfirmClick() {
                super(1);
            }
        }
        ExtUtilKt.onSingleClick(button, new ConfirmClick());
        if (dialogHelper.isShowing()) {
            return;
        }
        dialogHelper.show();
    }
}
