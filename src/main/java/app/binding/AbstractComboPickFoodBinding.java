/*
 * Holds the views of one combo food-pick row and inflates that row's layout through the data
 * binding library. A subclass looks the views up and passes them to the constructor, which keeps
 * five of them as public final fields. inflate passes the item_combo_pick_food layout to
 * ViewDataBinding.inflateInternal and casts the binding it returns back to this type.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public abstract class AbstractComboPickFoodBinding extends ViewDataBinding {
	public final TextView tvFoodName;
	public final TextView tvFoodOptionInfo;
	public final TextView tvFoodPrice;
	public final TextView tvFoodSurplus;
	public final AppCompatTextView tvSoldOut;
	
	public AbstractComboPickFoodBinding(Object _bindingComponent,View _root,int _localFieldCount,
			LinearLayout llProduct,TextView tvFoodName,TextView tvFoodOptionInfo,
			TextView tvFoodPrice,TextView tvFoodSurplus,
			AppCompatTextView tvSoldOut){
		super(_bindingComponent,_root,_localFieldCount);
		this.tvFoodName=tvFoodName;
		this.tvFoodOptionInfo=tvFoodOptionInfo;
		this.tvFoodPrice=tvFoodPrice;
		this.tvFoodSurplus=tvFoodSurplus;
		this.tvSoldOut=tvSoldOut;
	}
	
	public static AbstractComboPickFoodBinding inflate(LayoutInflater inflater,ViewGroup parent,
			boolean attachToParent){
		DataBindingComponent defaultComponent=DataBindingUtil.getDefaultComponent();
		// The final null is the binding component given to inflateInternal. attachToParent decides
		// whether the inflated root is added to parent or only sized against it.
		return (AbstractComboPickFoodBinding)ViewDataBinding.inflateInternal(inflater,R.layout.item_combo_pick_food,parent,attachToParent,null);
	}
}
