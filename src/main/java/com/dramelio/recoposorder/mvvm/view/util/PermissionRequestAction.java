/*
 * Deferred permission request: captures the missing permissions, callback and activity, and its
 * invoke starts PermissionUtil.launchPermissionRequest only when called, returning that method's
 * null result.
 */
package com.dramelio.recoposorder.mvvm.view.util;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class PermissionRequestAction implements Function0 {
    public final List permissions;
    public final PermissionUtil.Callback callback;
    public final ComponentActivity activity;

    public PermissionRequestAction(List permissions, PermissionUtil.Callback callback, ComponentActivity activity) {
        this.permissions = permissions;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return PermissionUtil.launchPermissionRequest(this.permissions, this.callback, this.activity);
    }
}
