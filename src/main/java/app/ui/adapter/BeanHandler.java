package app.ui.adapter;

import com.melvitix.tool.bean.Bean;

import app.lan.sync.OrderHelper;

/**
 * Looks at each response envelope NetworkLoader receives before its callback does: a non-zero
 * code is logged with its message.
 */
public final class BeanHandler {

    private BeanHandler() {
    }

    public static void handle(Bean bean) {
        if (bean != null && bean.getCode() != 0) {
            OrderHelper.logInfo("BeanHandler", "code: " + bean.getCode() + " msg: " + bean.getMsg());
        }
    }
}
