/*
 * LiveData observer, shared through INSTANCE, that copies each new non-null string into the
 * loading dialog's text. It does so only while LoadingDialog has a current dialog that is
 * displaying; otherwise the value is dropped.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;

import com.dramelio.recoposorder.mvvm.view.activity.BindShopActivity;
import com.dramelio.recoposorder.mvvm.view.widget.LoadingDialog;
import com.melvitix.tool.widget.AnimatedLoadingDialog;

public final class MessageToastObserver implements Observer {
    public static final MessageToastObserver INSTANCE = new MessageToastObserver();

    @Override
    public final void onChanged(Object value) {
        String message = (String) value;
        int defaultInsert = BindShopActivity.NO_FLAGS;
        // Nulls, and values that arrive while no dialog is on screen, are ignored, so the text is
        // not kept for a dialog opened later.
        if (message != null) {
            AnimatedLoadingDialog currentDialog = LoadingDialog.currentDialog;
            if (currentDialog != null && currentDialog.isDisplaying()) {
                LoadingDialog.updateMessage(message);
            }
        }
    }
}
