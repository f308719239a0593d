package com.melvitix.tool.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.melvitix.tool.widget.BaseDialog.Callback;
import com.melvitix.tool.widget.RefreshLayout.OnRefreshListener;

/**
 * The platform dialog inside a {@link BaseDialog}: untitled, with a transparent window background.
 * Right before it is dismissed (also by back key or outside touch) it notifies callback,
 * onCloseListener, onDismissListener and dismissListener. Each may be any of the dialog listener
 * types ({@link OnDismissListener}, {@link OnCloseListener}, {@link Callback},
 * {@link OnRefreshListener}); callers use them to hide the soft keyboard of their input.
 */
public class CustomDialog extends Dialog {

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnCloseListener {
        void onCloseClick();
    }

    public Object callback;
    public Object onCloseListener;
    public Object onDismissListener;
    public Object dismissListener;

    public CustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            notifyListener(callback);
            notifyListener(onCloseListener);
            notifyListener(onDismissListener);
            notifyListener(dismissListener);
        }
        super.dismiss();
    }

    private static void notifyListener(Object listener) {
        if (listener instanceof OnDismissListener) {
            ((OnDismissListener) listener).onDismiss();
        } else if (listener instanceof OnCloseListener) {
            ((OnCloseListener) listener).onCloseClick();
        } else if (listener instanceof Callback) {
            ((Callback) listener).run();
        } else if (listener instanceof OnRefreshListener) {
            ((OnRefreshListener) listener).onRefresh();
        }
    }
}
