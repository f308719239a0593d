/*
 * Checks whether the current user holds a required permission and, when not, asks for confirmation
 * and opens UserPermissionActivity to obtain it. checkPermissions either reports success at once
 * or builds a dialog carrying a PermissionRequestAction, which ends in launchPermissionRequest;
 * that registers a one-shot result launcher, so the outcome reaches the caller's Callback
 * asynchronously.
 */
package com.dramelio.recoposorder.mvvm.view.util;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.user.UserPermission;
import com.dramelio.recoposorder.mvvm.view.activity.UserPermissionActivity;
import com.melvitix.tool.util.GsonUtil;

import util.CollectionUtil;
import app.util.CommonUtils;
import app.state.AppState;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.dialog.CompositeCallback;
import app.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class PermissionUtil {
    /**
     * Numbers each launcher registration so every registry key is distinct, such as
     * userPermission_rq#0 and then userPermission_rq#1.
     */
    public static final AtomicInteger requestCounter = new AtomicInteger();

    public interface Callback {
        void onResult(String result);
    }

    public static boolean checkPermissions(ComponentActivity componentActivity, UserPermission userPermission, Callback callback) {
        List<UserPermission> checkPermissions = Collections.singletonList(userPermission);
        ArrayList<UserPermission> missingPermissions = new ArrayList<>();
        boolean isNotEmpty = CollectionUtil.isNotEmpty(checkPermissions);
        boolean granted = false;
        if (isNotEmpty) {
            for (UserPermission required : checkPermissions) {
                // Requires a logged-in user; a permission counts as held only when both type and
                // id equal those of an owned entry.
                List<UserPermission> permissions = AppState.getUser().getPermissions();
                boolean hasPermission = false;
                if (permissions != null && permissions.size() > 0) {
                    Iterator<UserPermission> iterator = permissions.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        UserPermission owned = iterator.next();
                        if (owned.getType() == required.getType() && owned.getId() == required.getId()) {
                            hasPermission = true;
                            break;
                        }
                    }
                }
                if (!hasPermission) {
                    missingPermissions.add(required);
                }
            }
        }
        // With anything missing, a ConfirmDialog is constructed, the callback is not yet called
        // and false is returned; otherwise the callback gets an empty string and true is returned.
        if (missingPermissions.size() > 0) {
            new ConfirmDialog(componentActivity, CommonUtils.getStringRes(R.string.title_tips), componentActivity.getString(R.string.dialog_user_permission_tips), false, true, true, componentActivity.getString(R.string.cancel), componentActivity.getString(R.string.confirm), EmptyAction.INSTANCE, new PermissionRequestAction(missingPermissions, callback, componentActivity));
        } else {
            callback.onResult("");
            granted = true;
        }
        return granted;
    }

    public static Object launchPermissionRequest(List list, Callback callback, ComponentActivity componentActivity) {
        Bundle bundle = new Bundle();
        bundle.putString("permission", GsonUtil.toJson(list));
        CompositeCallback compositeCallback = new CompositeCallback(callback, 2);
        AtomicReference<ActivityResultLauncher<Intent>> launcher = new AtomicReference<>();
        // The result handler needs the launcher to unregister it, so an AtomicReference holds it
        // until register returns; registering on the registry directly requires that manual
        // unregister.
        launcher.set(componentActivity.getActivityResultRegistry().register("userPermission_rq#" + requestCounter.getAndIncrement(), new ActivityResultContracts.StartActivityForResult(), result -> {
            compositeCallback.onActivityResult(result);
            launcher.get().unregister();
        }));
        // The permissions travel as JSON under the permission extra, and CompositeCallback
        // receives the activity result.
        launcher.get().launch(new Intent(componentActivity, UserPermissionActivity.class).putExtras(bundle), null);
        return null;
    }
}
