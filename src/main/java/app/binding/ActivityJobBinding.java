/*
 * Abstract data-binding base for a screen with a confirm button, a TabLayout and a ViewPager2. A
 * subclass maps the layout's views, passes them to this constructor and implements setUserInfo for
 * the one bound variable.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.JobUserInfo;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityJobBinding extends ViewDataBinding {

    public final Button btnConfirm;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    /**
     * Not final, so it can change after construction; setUserInfo is the declared entry point for
     * replacing it.
     */
    public LiveData<JobUserInfo> userInfo;

    public ActivityJobBinding(Object bindingComponent, View root, int localFieldCount, Button btnConfirm,
            TabLayout tabLayout, CustomToolbar toolbar, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setUserInfo(@Nullable LiveData<JobUserInfo> userInfo);
}
