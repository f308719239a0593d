/*
 * Binds a product price screen on top of NumericKeypadBinding: a price is formatted into the
 * amount view, and a hint view gets its text on full binds. setPrice, also reached through
 * setVariable with id 12, stores the value, sets bit 0 and requests a rebind. The constructor and
 * invalidateAll set bit 1. executeBindings copies and clears the flags, formats the price when
 * either bit is set, and writes the hint only for bit 1.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.util.FormatUtil;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;
import com.dramelio.recoposorder.mvvm.view.widget.numerickeypad.NumericKeypadView;

import app.lan.sync.TextFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public class ProductPriceBinding extends NumericKeypadBinding {
	public static final SparseIntArray VIEW_IDS=new SparseIntArray();
	static{
		VIEW_IDS.put(R.id.toolBar,3);
		VIEW_IDS.put(R.id.tvProductName,4);
		VIEW_IDS.put(R.id.llInput,5);
		VIEW_IDS.put(R.id.nkv,6);
		VIEW_IDS.put(R.id.btnRestore,7);
		VIEW_IDS.put(R.id.btnSave,8);
	}
	
	public long dirtyFlags=-1L;
	/**
	 * The parent constructor takes no slot-1 view, so this class resolves and keeps the hint view
	 * itself.
	 */
	public final TextView tvPriceHint;
	
	public ProductPriceBinding(DataBindingComponent bindingComponent,View view){
		// 9 slots: the root at 0, the hint at 1, a view at 2 passed to the parent, and the six ids
		// at 3 to 8.
		this(bindingComponent,view,ViewDataBinding.mapBindings(bindingComponent,view,9, null,VIEW_IDS));
	}
	
	private ProductPriceBinding(DataBindingComponent bindingComponent,View view,Object[]bindings){
		super(bindingComponent,view,0,(Button)bindings[7],(Button)bindings[8],(LinearLayout)bindings[5],
				(TextView)bindings[2],(NumericKeypadView)bindings[6],(CustomToolbar)bindings[3],
				(TextView)bindings[4]);
		((ConstraintLayout)bindings[0]).setTag(null);
		this.tvPriceHint=(TextView)bindings[1];
		this.tvPriceHint.setTag(null);
		this.tvAmount.setTag(null);
		view.setTag(R.id.dataBinding,this);
		synchronized(this){
			// 2 is bit 1, the full-bind bit; bit 0 is reserved for price changes.
			this.dirtyFlags=2L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings(){
		synchronized(this){
			if(this.dirtyFlags!=0){
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void setPrice(double value){
		this.price=value;
		synchronized(this){
			// OR-ing keeps a pending full-bind bit. A price set before the first rebind therefore
			// leaves flags at 3, and the hint is still applied.
			this.dirtyFlags|=1L;
		}
		notifyPropertyChanged(12);
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId,Object object,int fieldId){
		switch(localFieldId){
			default:
				return false;
		}
	}
	
	@Override
	public void executeBindings(){
		long dirtyFlags=0;
		synchronized(this){
			dirtyFlags=this.dirtyFlags;
			this.dirtyFlags=0L;
		}
		final double price=this.price;
		String formattedPrice=null;
		
		// Mask 3 covers both bits, so the price is formatted after setPrice or after a full bind.
		// For example, flags of 1 format the price but skip the hint.
		if((dirtyFlags&3L)!=0L){
			final Double boxedPrice=price;
			formattedPrice=FormatUtil.formatAmount(boxedPrice==null?0.0:boxedPrice.doubleValue());
		}
		if((dirtyFlags&2L)!=0L){
			final TextView hintView=this.tvPriceHint;
			Intrinsics.checkNotNullParameter(hintView,"<this>");
			// The hint comes from TextFormatter.format(null) and depends on no variable, so it is
			// written only on a full bind.
			hintView.setText(TextFormatter.format(null));
		}
		if((dirtyFlags&3L)!=0L){
			// Uses the same mask as the formatting step, so formattedPrice is never still null
			// when it reaches here.
			TextViewBindingAdapter.setText(this.tvAmount,formattedPrice);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (12 == variableId) {
			setPrice((Double) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
