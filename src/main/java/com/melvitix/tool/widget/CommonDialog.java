package com.melvitix.tool.widget;

/**
 * Listener types of the library's dialogs.
 */
public final class CommonDialog {

    public interface OnDismissListener extends CustomDialog.OnDismissListener {
    }

    private CommonDialog() {
    }
}
