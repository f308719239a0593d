/*
 * Holds the views of one order-details row for a shop table and inflates the
 * item_shop_table_order_details layout. The row has a remark area, a product list, and clerk,
 * source and time labels. A subclass resolves the views and passes them to the constructor, which
 * keeps six of them as public final fields. inflate hands the layout to
 * ViewDataBinding.inflateInternal and casts the binding it returns.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;

public abstract class AbstractShopTableOrderDetailsBinding extends ViewDataBinding {
	public final LinearLayout llRemark;
	public final RecyclerView rvOrderProducts;
	public final TextView tvOrderClerk;
	public final TextView tvOrderSource;
	public final TextView tvOrderTime;
	public final TextView tvRemark;
	
	public AbstractShopTableOrderDetailsBinding(Object _bindingComponent,View _root,int _localFieldCount,
			LinearLayout llOrderInfo,LinearLayout llRemark,
			RecyclerView rvOrderProducts,TextView tvOrderClerk,
			TextView tvOrderSource,TextView tvOrderTime,
			TextView tvRemark){
		super(_bindingComponent,_root,_localFieldCount);
		this.llRemark=llRemark;
		this.rvOrderProducts=rvOrderProducts;
		this.tvOrderClerk=tvOrderClerk;
		this.tvOrderSource=tvOrderSource;
		this.tvOrderTime=tvOrderTime;
		this.tvRemark=tvRemark;
	}
	
	public static AbstractShopTableOrderDetailsBinding inflate(LayoutInflater inflater,
			ViewGroup parent,boolean attachToParent){
		DataBindingComponent defaultComponent=DataBindingUtil.getDefaultComponent();
		// Null is passed as the binding component, and attachToParent decides whether the inflated
		// root joins parent right away.
		return (AbstractShopTableOrderDetailsBinding)ViewDataBinding.inflateInternal(inflater,R.layout.item_shop_table_order_details,parent,attachToParent,null);
	}
}
