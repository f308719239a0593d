/*
 * Implements a Kotlin one-argument function whose behaviour depends on kind: kind 0 returns the
 * argument cast to String, and any other kind returns getPermission() of a UserPermissionEnum
 * argument.
 */
package com.dramelio.recoposorder.mvvm.model.bean.order;

import kotlin.jvm.functions.Function1;

import com.dramelio.recoposorder.mvvm.model.bean.user.UserPermissionEnum;

public final class ProductPermissionParser implements Function1 {

    /**
     * Shared kind-1 instance, so an argument that is not a UserPermissionEnum fails with
     * ClassCastException.
     */
    public static final ProductPermissionParser permissionParser = new ProductPermissionParser(1);

    public static final ProductPermissionParser productParser = new ProductPermissionParser(0);

    public final int kind;

    public ProductPermissionParser(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return (String) obj;
            default:
                return ((UserPermissionEnum) obj).getPermission();
        }
    }
}
