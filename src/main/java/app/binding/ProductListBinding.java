/*
 * Abstract holder for a product list screen. Of the views its constructor receives, the confirm
 * button and the product RecyclerView are kept as public final fields, assigned once.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public abstract class ProductListBinding extends ViewDataBinding {
	public final Button btnConfirm;
	public final RecyclerView rvProductList;
	
	public ProductListBinding(Object _bindingComponent,View _root,int _localFieldCount,Button btnConfirm,
			RecyclerView rvProductList,CustomToolbar toolbar,
			TextView tvProductAmountTab,TextView tvProductNameTab,
			View vLine){
		super(_bindingComponent,_root,_localFieldCount);
		this.btnConfirm=btnConfirm;
		this.rvProductList=rvProductList;
	}
}
