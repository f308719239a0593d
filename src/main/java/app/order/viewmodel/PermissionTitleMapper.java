/*
 * Shared function mapping a UserPermission to the result of CommonUtils.getStringRes. That call
 * gets the value UserPermissionEnum.getTitle picks from the permission's type and id. A null
 * argument fails on getType.
 */
package app.order.viewmodel;

import com.dramelio.recoposorder.mvvm.model.bean.user.UserPermission;
import com.dramelio.recoposorder.mvvm.model.bean.user.UserPermissionEnum;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.lan.sync.CommonUtils;

public final class PermissionTitleMapper extends Lambda implements Function1 {
    public static final PermissionTitleMapper INSTANCE = new PermissionTitleMapper();

    public PermissionTitleMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        UserPermission userPermission = (UserPermission) obj;
        return CommonUtils.getStringRes(UserPermissionEnum.getTitle(userPermission.getType(), userPermission.getId()));
    }
}
