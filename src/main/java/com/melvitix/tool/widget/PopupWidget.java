/*
 * A BasePopup that adds nothing of its own; it only forwards the context on to PopupWindow.
 */
package com.melvitix.tool.widget;

import android.content.Context;

public class PopupWidget extends BasePopup {

    public PopupWidget(Context context) {
        super(context);
    }
}
