/*
 * Authorization screen that asks a user for an account and password to approve an action. The
 * permissions to approve arrive as JSON in the "permission" intent extra and are parsed lazily.
 * With none, the screen shows a toast and closes; otherwise it shows their titles joined by "/".
 * Two text watchers re-run updateLoginButton on every edit, so the confirm button is enabled only
 * for input of acceptable length, and AuthorizeLoginClickListener handles the confirm click.
 */
package com.dramelio.recoposorder.mvvm.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import app.binding.AbstractGiveReasonBinding;
import app.order.viewmodel.PermissionTitleMapper;
import app.order.viewmodel.PlaceholderViewModel;
import app.ui.callback.SettingsClickListener;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.user.UserPermission;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.base.BaseActivity;
import com.melvitix.tool.util.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlin.LazyKt;

public final class UserPermissionActivity extends BaseActivity<AbstractGiveReasonBinding> {

    public static final int DEFAULT_MODE = 0;

    public boolean formValid;

    public final Lazy viewModel;
    public final Lazy permissions;

    public UserPermissionActivity() {
        // The PlaceholderViewModel is scoped to this activity's ViewModelStore and made with the
        // default factory.
        viewModel =
                new ViewModelLazy<>(
                        Reflection.getOrCreateKotlinClass(PlaceholderViewModel.class),
                        new UserPermissionStoreProvider(this),
                        new UserPermissionFactoryProvider(this));

        final class PermissionsLambda extends Lambda implements Function0 {

            /**
             * @return the permissions parsed from the "permission" extra, or an empty list when the
             *     extra is missing or blank
             */
            @Override
            public Object invoke() {
                String permissionJson = UserPermissionActivity.this.getIntent().getStringExtra("permission");
                // A missing extra is treated like a blank one and yields an empty list.
                if (permissionJson == null) {
                    permissionJson = "";
                }
                if (StringsKt.isBlank(permissionJson)) {
                    return EmptyList.INSTANCE;
                }
                else {
                    Type type = new TypeToken<List<? extends UserPermission>>() {}.getType();

                    // Gson turns the JSON array into a list of UserPermission. Malformed JSON
                    // throws from Gson and escapes getPermissions, and a literal null document
                    // fails the non-null check below.
                    Object fromJson = GsonUtil.gson.fromJson(permissionJson, type);
                    Intrinsics.checkNotNullExpressionValue(
                            fromJson, "{\n            GsonUtil.f…mission>>() {})\n        }");
                    return fromJson;
                }
            }

            PermissionsLambda() {
                super(0);
            }
        }
        permissions = LazyKt.lazy(new PermissionsLambda());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_permission;
    }

    @Override
    public void initView() {
        lightStatusBar = true;

        // An empty list, whether from a missing, blank or empty-array extra, ends the screen
        // before any label is set.
        if (getPermissions().isEmpty()) {
            String string =
                    getString(R.string.toast_unknown_authorization_info);
            Intrinsics.checkNotNullExpressionValue(
                    string, "getString(R.string.toast…known_authorization_info)");
            ExtUtilKt.showToast(string, 0);
            finish();
        }
        else {

            TextView permissionLabel = ((AbstractGiveReasonBinding) binding).amountLabel;

            PlaceholderViewModel value = (PlaceholderViewModel) this.viewModel.getValue();
            List permissionsList = this.getPermissions();
            Objects.requireNonNull(value);
            Intrinsics.checkNotNullParameter(permissionsList, "permissions");

            String text;
            if (permissionsList.isEmpty()) {
                text = "";
            }
            else {
                // Each permission is mapped to its title by PermissionTitleMapper and joined with
                // "/" without a limit, so permissions titled Gift and Discount show as
                // Gift/Discount.
                text = CollectionsKt.joinToString(permissionsList, "/", "", "", -1, "...", PermissionTitleMapper.INSTANCE);
            }

            permissionLabel.setText(text);
        }
    }

    @Override
    public void initData() {
        ((AbstractGiveReasonBinding) binding).closeIcon.setOnClickListener(
                new SettingsClickListener(this, 1));

        TextView etAccount = ((AbstractGiveReasonBinding) binding).amountInput;
        Intrinsics.checkNotNullExpressionValue(etAccount, "Binding.etAccount");

        // Editing the account field re-evaluates the confirm button; only afterTextChanged does
        // any work.
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                UserPermissionActivity.updateLoginButton(UserPermissionActivity.this);
            }
        });
        TextView etPwd = ((AbstractGiveReasonBinding) binding).reasonInput;
        Intrinsics.checkNotNullExpressionValue(etPwd, "Binding.etPwd");
        // The password field triggers the same check, so the button state follows whichever field
        // changed last.
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                UserPermissionActivity.updateLoginButton(UserPermissionActivity.this);
            }
        });
        View btnLogin = ((AbstractGiveReasonBinding) binding).confirmButton;
        Intrinsics.checkNotNullExpressionValue(btnLogin, "Binding.btnLogin");

        // One mutable long holder is created here and shared with the click listener, so the
        // listener can keep a value from one click to the next.
        Ref.LongRef t = new Ref.LongRef();

        btnLogin.setOnClickListener(
                new AuthorizeLoginClickListener(t, 500L, this));
    }

    /**
     * Enables the login button only for an account of 1-5 characters and a password of 6-16 characters.
     */
    public static final void updateLoginButton(UserPermissionActivity activity) {
        // A null text counts as length 0. For example, 4 account characters with 6 password
        // characters enable the button, while 6 account characters disable it whatever the
        // password.
        AbstractGiveReasonBinding binding = activity.binding;
        Button btnLogin = binding.confirmButton;
        Editable accountText = binding.amountInput.getText();
        boolean enabled = false;
        int accountLength;
        if (accountText != null) {
            accountLength = accountText.length();
        } else {
            accountLength = 0;
        }
        // The password is only read once the account length is in range; otherwise the button
        // stays disabled.
        if (1 <= accountLength && accountLength < 6) {
            Editable pwdText = ((AbstractGiveReasonBinding) activity.binding).reasonInput.getText();
            int pwdLength;
            if (pwdText != null) {
                pwdLength = pwdText.length();
            } else {
                pwdLength = 0;
            }
            if (6 <= pwdLength && pwdLength < 17) {
                enabled = true;
            }
        }
        // The button is set on every call, so it is disabled again as soon as either field leaves
        // its range.
        btnLogin.setEnabled(enabled);
    }

    /**
     * Parses the extra on the first call only; later calls return the same list.
     */
    public final List<UserPermission> getPermissions() {
        return (List) permissions.getValue();
    }
}
