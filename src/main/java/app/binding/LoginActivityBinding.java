/*
 * Binds the login screen. Besides the form views held by the base class, it fills three texts: the
 * device IP, a website-and-phone line chosen by locale, and a fixed version string. The
 * constructor maps twelve slots, passes nine to the base, keeps two text views itself, clears the
 * binding tags and requests a rebind with flag 1. executeBindings computes and sets the three
 * texts only when flag 1 is present, which happens after construction or invalidateAll; no
 * variables or observed fields exist to trigger anything else.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.order.LanguageCountry;
import com.dramelio.recoposorder.mvvm.view.util.FormatUtil;
import com.melvitix.tool.util.IpAddressUtil;

import app.lan.sync.CommonUtils;

public class LoginActivityBinding extends LoginFormBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids are listed only for views that code reaches by id, starting at slot 4. Slots 1 to 3
        // hold the expression-bound texts, which mapBindings finds through their binding tags
        // instead.
        sViewsWithIds.put(R.id.ivLogo, 4);
        sViewsWithIds.put(R.id.tvShopName, 5);
        sViewsWithIds.put(R.id.tvShopNumber, 6);
        sViewsWithIds.put(R.id.etAccount, 7);
        sViewsWithIds.put(R.id.etPwd, 8);
        sViewsWithIds.put(R.id.ivPwdToggle, 9);
        sViewsWithIds.put(R.id.btnLogin, 10);
        sViewsWithIds.put(R.id.tvChangeBind, 11);
    }
    @NonNull
    public final android.widget.TextView tvIp;
    @NonNull
    public final android.widget.TextView tvWebsite;

    public long mDirtyFlags = -1L;

    public LoginActivityBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Twelve slots: the root at 0, three tagged text views and eight views by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private LoginActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[10]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // These two live here rather than in the base because only this layout binds text to them.
        this.tvIp = (android.widget.TextView) bindings[1];
        this.tvIp.setTag(null);
        this.tvWebsite = (android.widget.TextView) bindings[3];
        this.tvWebsite.setTag(null);
        // tvVersion belongs to the base but gets bound text here, so its binding tag is cleared
        // too.
        this.tvVersion.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so an invalidate that arrives while
            // the texts are being computed sets the bit again and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringTranslateIp = null;
        java.lang.String localeNewWebsite = null;

        if ((dirtyFlags & 0x1L) != 0) {
            // The IP is read when the pass runs and is not observed, so it stays as shown until
            // invalidateAll forces another pass.
            javaLangStringTranslateIp = new StringBuilder().append("IP: ").append(IpAddressUtil.getIpAddress()).toString();
            java.lang.String pattern = FormatUtil.DECIMAL_PATTERN;
            // With the Spanish-Mexico locale this picks website_mx and phone_mx; any other locale
            // picks website_id and phoen_id. The two strings are joined by five spaces.
            localeNewWebsite = LanguageCountry.isEsMx()
                    ? CommonUtils.getStringRes(R.string.website_mx) + "     " + CommonUtils.getStringRes(R.string.phone_mx)
                    : CommonUtils.getStringRes(R.string.website_id) + "     " + CommonUtils.getStringRes(R.string.phoen_id);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.tvIp, javaLangStringTranslateIp);
            TextViewBindingAdapter.setText(this.tvWebsite, localeNewWebsite);
            // The version text is fixed in code, not read from the package.
            TextViewBindingAdapter.setText(this.tvVersion, "V1.1.8.2");
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean onFieldChange(
            int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
