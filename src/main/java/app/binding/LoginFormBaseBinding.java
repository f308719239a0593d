/*
 * Base binding for a login form with account and password fields, a password visibility toggle, a
 * logo, a login button and four text views. Subclasses map their layout's views into these fields
 * through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivPwdToggle;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView tvChangeBind;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvShopNumber;
    /**
     * The button comes first, and then the views follow in field order. tvVersion is the sixth
     * view argument, and LoginActivityBinding passes its slot 2 there.
     */
    public LoginFormBaseBinding(Object component, View view, int viewCount, Button button, EditText etAccount, EditText etPwd, ImageView ivLogo, ImageView ivPwdToggle, TextView tvVersion, TextView tvChangeBind, TextView tvShopName, TextView tvShopNumber) {
        super(component, view, viewCount);
        this.btnLogin = button;
        this.etAccount = etAccount;
        this.etPwd = etPwd;
        this.ivLogo = ivLogo;
        this.ivPwdToggle = ivPwdToggle;
        this.tvVersion = tvVersion;
        this.tvChangeBind = tvChangeBind;
        this.tvShopName = tvShopName;
        this.tvShopNumber = tvShopNumber;
    }

}
