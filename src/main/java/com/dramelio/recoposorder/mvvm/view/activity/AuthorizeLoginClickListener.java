/*
 * Handles the authorize button on the user-permission screen. It reads the account and password
 * from the binding's two input fields and turns the activity's permissions into a list of integer
 * ids. It then launches a LoginJob on the IO dispatcher in the view model's coroutine scope. The
 * job gets a success handler bound to the activity and the shared toast action for errors. A click
 * within 500 ms of the previous one is dropped.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.view.View;

import app.binding.AbstractGiveReasonBinding;
import app.order.viewmodel.LoginJob;
import app.order.viewmodel.PlaceholderViewModel;

import com.dramelio.recoposorder.mvvm.model.bean.user.UserPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AuthorizeLoginClickListener implements View.OnClickListener {

    /**
     * Time of the previous click in milliseconds, held by reference. Its starting value comes from
     * the caller and decides whether the very first click passes.
     */
    public final Ref.LongRef throttle;
    public final UserPermissionActivity activity;

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        // Only clicks more than 500 ms after the previous one do any work. For example, a click at
        // 1000 after one at 600 is dropped, while one at 1200 goes through.
        if (now - this.throttle.element > 500L) {
            PlaceholderViewModel vm = (PlaceholderViewModel) this.activity.viewModel.getValue();
            String account = ((AbstractGiveReasonBinding) this.activity.binding).amountInput.getText().toString();
            String pwd = ((AbstractGiveReasonBinding) this.activity.binding).reasonInput.getText().toString();

            List<UserPermission> authList = this.activity.getPermissions();
            // Sized to the permission count, or 10 if that is unknown. Each permission then adds
            // its id in list order, so an empty permission list sends an empty id list.
            ArrayList<Integer> roleIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(authList, 10));
            for (UserPermission userPermission : authList) {
                roleIds.add(Integer.valueOf(userPermission.getId()));
            }
            AuthorizeSuccessHandler handleSuccess = new AuthorizeSuccessHandler(this.activity);
            ShowToastAction handleError = ShowToastAction.INSTANCE;

            Objects.requireNonNull(vm);
            Intrinsics.checkNotNullParameter(account, "account");
            Intrinsics.checkNotNullParameter(pwd, "pwd");

            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> new LoginJob(account, pwd, roleIds, handleError, handleSuccess).execute(continuation));
        }

        // Stamped on every click, dropped or not, so a run of taps each under 500 ms apart keeps
        // being ignored.
        this.throttle.element = now;
    }

    public AuthorizeLoginClickListener(Ref.LongRef t, long interval, UserPermissionActivity activity) {
        this.throttle = t;
        this.activity = activity;
    }
}
