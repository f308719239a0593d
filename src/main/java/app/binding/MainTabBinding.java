/*
 * Concrete binding for the main tab screen (toolbar, tab layout, view pager and a confirm button)
 * that enables btnConfirm only while a LiveData of JobUserInfo holds a non-null value. setUserInfo
 * registers the LiveData as local field 0 so value changes can reach onFieldChange, then stores it
 * and sets dirty bit 0x1; onChangeUserInfo sets the same bit, and executeBindings, on bit 0x1 or
 * the invalidateAll bit 0x2, reads getValue() and calls setEnabled.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.JobUserInfo;

public class MainTabBinding extends ActivityJobBinding {

  public static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
  static {
    // Slots 2 to 4 are the toolbar, tab layout and view pager; slot 1 is the bound btnConfirm and
    // slot 0 the root ConstraintLayout.
    VIEW_ID_MAP.put(R.id.toolBar, 2);
    VIEW_ID_MAP.put(R.id.tabLayout, 3);
    VIEW_ID_MAP.put(R.id.viewPager, 4);
  }
  public long mDirtyFlags = -1L;

  public MainTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
  }
  private MainTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves id 0 for the observed userInfo LiveData.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
    this.btnConfirm.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<JobUserInfo> userInfo = this.userInfo;
    boolean userInfoNotNull = false;
    JobUserInfo userInfoGetValue = null;

    if ((dirtyFlags & 0x3L) != 0) {
          // A null LiveData and a LiveData with no value yet both give null here, so the button is
          // disabled in either case.
          userInfoGetValue = (userInfo != null) ? userInfo.getValue() : null;
          userInfoNotNull = (userInfoGetValue) != (null);
    }

    if ((dirtyFlags & 0x3L) != 0) {
          this.btnConfirm.setEnabled(userInfoNotNull);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private boolean onChangeUserInfo(LiveData<?> UserInfo, int fieldId) {
    // fieldId 0 means the observed object changed as a whole, which for LiveData is a new value;
    // other ids are ignored and return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (6 == variableId) {
        setUserInfo((LiveData<JobUserInfo>) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setUserInfo(@Nullable LiveData<JobUserInfo> UserInfo) {
    // Registration comes first, so the old LiveData is unregistered before the new one is stored;
    // passing null just drops the old observation.
    updateLiveDataRegistration(0, UserInfo);
    this.userInfo = UserInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeUserInfo((LiveData<?>) object, fieldId);
    }
    return false;
  }
}
