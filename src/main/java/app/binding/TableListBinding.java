/*
 * Abstract binding base for a table list screen. It keeps the back button, bottom bar, category
 * list, toolbar and total price and cart text views, and holds a tableName string that concrete
 * subclasses set through setTableName.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public abstract class TableListBinding extends ViewDataBinding {
    public final ImageButton ibBack;

    public final LinearLayout llBottom;

    public final RecyclerView rvCategoryList;

    public final CustomToolbar toolbar;

    public final TextView tvTotalPrice;

    public final TextView tvCart;

    public String tableName;

    public TableListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton ibBack, LinearLayout llBottom, LinearLayout llCategoryList, RecyclerView rvCategoryList, CustomToolbar toolbar, TextView tvTotalPrice, TextView tvCart, View v) {

        super(_bindingComponent, _root, _localFieldCount);

        this.ibBack = ibBack;

        this.llBottom = llBottom;

        this.rvCategoryList = rvCategoryList;

        this.toolbar = toolbar;

        this.tvTotalPrice = tvTotalPrice;

        this.tvCart = tvCart;

    }

    /**
     * This is abstract here, so each concrete binding decides when the stored name reaches the
     * toolbar.
     */
    public abstract void setTableName(String TableName);

}
