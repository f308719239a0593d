package com.melvitix.tool.widget;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Base of the library's popup windows.
 */
public class BasePopup extends PopupWindow {

    public BasePopup(Context context) {
        super(context);
    }
}
