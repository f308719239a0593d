/*
 * Abstract base that exposes an add button, a TabLayout and a ViewPager2 as public final fields.
 * The constructor also takes a toolBar argument that is kept in no field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBindingBase extends ViewDataBinding {
  public final Button btnAdd;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public MainTabsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, TabLayout tabLayout, CustomToolbar toolBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
