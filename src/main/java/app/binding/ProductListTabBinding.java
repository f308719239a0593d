/*
 * Concrete binding for the product list tab. It resolves the views, passes them to
 * ProductListBinding, and on a full bind removes the list's item animator. dirtyFlags starts at 1
 * and invalidateAll sets it back to 1. executeBindings copies the flags and clears them under the
 * lock, then acts on bit 0.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public class ProductListTabBinding extends ProductListBinding {
	/**
	 * Slot 1 has no id entry: the RecyclerView there is read straight from the bindings array, its
	 * tag is cleared in the constructor, and it is updated in executeBindings.
	 */
	public static final SparseIntArray VIEW_IDS=new SparseIntArray();
	static{
		VIEW_IDS.put(R.id.toolBar,2);
		VIEW_IDS.put(R.id.tvProductNameTab,3);
		VIEW_IDS.put(R.id.tvProductAmountTab,4);
		VIEW_IDS.put(R.id.vLine,5);
		VIEW_IDS.put(R.id.btnConfirm,6);
	}
	
	public long dirtyFlags=-1L;
	
	public ProductListTabBinding(DataBindingComponent bindingComponent,View view){
		// 7 slots: the root at 0, the RecyclerView at 1, and the five ids at 2 to 6.
		this(bindingComponent,view,ViewDataBinding.mapBindings(bindingComponent,view,7, null,VIEW_IDS));
	}
	
	private ProductListTabBinding(DataBindingComponent bindingComponent,View view,Object[]bindings){
		// The two text views go in as amount tab (slot 4) and then name tab (slot 3), matching the
		// parent's parameter order.
		super(bindingComponent,view,0,(Button)bindings[6],(RecyclerView)bindings[1],(CustomToolbar)bindings[2],
				(TextView)bindings[4],(TextView)bindings[3],(View)bindings[5]);
		((ConstraintLayout)bindings[0]).setTag(null);
		this.rvProductList.setTag(null);
		view.setTag(R.id.dataBinding,this);
		synchronized(this){
			this.dirtyFlags=1L;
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
		// Bit 0 is set only by the constructor and invalidateAll, so the animator is dropped on
		// the first bind and again after each invalidateAll, not on other rebinds.
		if((dirtyFlags&1L)!=0L){
			this.rvProductList.setItemAnimator(null);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
