/*
 * Abstract binding for a table selection screen with a CustomToolbar, tab row, table list, setting
 * icon, and title and sync time labels. The constructor stores each view argument except
 * toolbarTitle as a public field. tableName is a plain field for the bound value, and setTableName
 * is left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class TableSelectBinding extends ViewDataBinding {

    public String tableName;
    public final ConstraintLayout rootLayout;
    public final ImageView settingIcon;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;
    public final CustomToolbar toolbar;
    public final TextView titleView;
    public final TextView syncTimeView;

    /**
     * Parameter and field names differ: clRoot becomes rootLayout, ivSetting becomes settingIcon,
     * title becomes titleView and syncTime becomes syncTimeView.
     */
    public TableSelectBinding(final Object bindingComponent, final View root, final int localFieldCount, final ConstraintLayout clRoot, final ImageView ivSetting, final RecyclerView recyclerView, final TabLayout tabLayout, final CustomToolbar toolbar, final TextView toolbarTitle, final TextView title, final TextView syncTime) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = clRoot;
        this.settingIcon = ivSetting;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleView = title;
        this.syncTimeView = syncTime;
    }

    public abstract void setTableName(@Nullable final String p0);

}
