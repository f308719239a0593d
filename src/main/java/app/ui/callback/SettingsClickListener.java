/*
 * Handles clicks on settings-related views with one listener, whose type code picks the action and
 * the class the stored target is cast to. The actions cover the bind-shop screen, showing or
 * hiding the text in the reason field, dismissing a combo confirmation popup, and closing the
 * activity behind a title bar.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.activity.BindShopActivity;
import com.dramelio.recoposorder.mvvm.view.activity.SettingPortActivity;
import com.dramelio.recoposorder.mvvm.view.activity.UserPermissionActivity;
import com.melvitix.tool.widget.BasePopup;
import com.melvitix.tool.widget.titlebar.TitleBar;

import app.binding.AbstractGiveReasonBinding;
import app.util.CommonUtils;

/**
 * ************************************************************************************
 *
 * description : 同配置相关的点击事件合并到一起
 *
 * ************************************************************************************
 */
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * target is an Object, so any type is accepted, but it must match type: 0 BindShopActivity, 1
     * UserPermissionActivity, 2 an OrderComboConfirmDialog, and any other value a
     * TitleBar.
     */
    public final int type;
    /**
     * A target that doesn't match type fails with ClassCastException only when clicked, not at
     * construction.
     */
    public final Object target;

    public SettingsClickListener(Object obj, int type) {
        this.type = type;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                BindShopActivity activity = (BindShopActivity) target;
                int i = BindShopActivity.NO_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!kotlin.jvm.internal.Intrinsics.areEqual("release", "release")) {
                    activity.startActivity(CommonUtils.createIntent(activity, SettingPortActivity.class, new kotlin.Pair[0]));
                }
                break;
            }
            case 1: {
                UserPermissionActivity activity = (UserPermissionActivity) target;
                int i = UserPermissionActivity.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                AbstractGiveReasonBinding binding;
                // When formValid is true, this click masks the text and sets the hide icon; when
                // it is false, the click shows plain text with the show icon.
                if (activity.formValid) {
                    binding = (AbstractGiveReasonBinding) activity.binding;
                    binding.closeIcon.setImageResource(R.mipmap.icon_pwd_hide);
                    binding = (AbstractGiveReasonBinding) activity.binding;
                    binding.reasonInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    binding = (AbstractGiveReasonBinding) activity.binding;
                    binding.closeIcon.setImageResource(R.mipmap.icon_pwd_show);
                    binding = (AbstractGiveReasonBinding) activity.binding;
                    binding.reasonInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the text; null text counts as length 0.
                EditText editText = ((AbstractGiveReasonBinding) activity.binding).reasonInput;
                Editable text = editText.getText();
                editText.setSelection(text != null ? text.length() : 0);
                // Flips the flag so the next click does the opposite: false becomes true after
                // unmasking, and the following click masks again.
                activity.formValid ^= true;
                break;
            }
            case 2: {
                app.dialog.OrderComboConfirmDialog holder = (app.dialog.OrderComboConfirmDialog) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                // holder.dialog may be null or already hidden, so only a popup that is showing gets
                // dismissed.
                BasePopup dialog = (BasePopup) holder.dialog;
                if(dialog!=null){
                    if(dialog.isShowing()){
                        ((BasePopup) holder.dialog).dismiss();
                    }
                }
                break;
            }
            // Any type other than 0, 1 or 2 closes the activity that owns the title bar.
            default: {
                ((TitleBar) target).activity.finish();
                break;
            }
        }
    }
}
