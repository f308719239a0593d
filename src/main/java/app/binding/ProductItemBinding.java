/*
 * Concrete binding for a product row showing name, option info, remark, gift reason, amount and an
 * on-hold marker, with the views handed to ItemProductOnHoldBinding. No variables are declared, so
 * setVariable refuses every id and executeBindings just clears dirtyFlags.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public class ProductItemBinding extends ItemProductOnHoldBinding {
	public static final SparseIntArray VIEW_IDS=new SparseIntArray();
	static{
		VIEW_IDS.put(R.id.tvProductName,1);
		VIEW_IDS.put(R.id.tvProductOptionInfo,2);
		VIEW_IDS.put(R.id.tvProductRemark,3);
		VIEW_IDS.put(R.id.tvProductGiveReason,4);
		VIEW_IDS.put(R.id.tvProductAmount,5);
		VIEW_IDS.put(R.id.itemOnHold,6);
	}
	
	public long dirtyFlags=-1L;
	
	public ProductItemBinding(DataBindingComponent bindingComponent,View view){
		// 7 slots: the root LinearLayout at 0 and the six ids in VIEW_IDS at 1 to 6.
		this(bindingComponent,view,ViewDataBinding.mapBindings(bindingComponent,view,7, null,VIEW_IDS));
	}
	
	private ProductItemBinding(DataBindingComponent bindingComponent,View view,Object[]bindings){
		// The parent takes itemOnHold first (slot 6), then amount (5) and give reason (4), then
		// name, option info and remark (1 to 3). Changing VIEW_IDS means changing these indexes as
		// well.
		super(bindingComponent,view,0,(TextView)bindings[6],(TextView)bindings[5],(TextView)bindings[4],
				(TextView)bindings[1],(TextView)bindings[2],(TextView)bindings[3]);
		((LinearLayout)bindings[0]).setTag(null);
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
		synchronized(this){
			this.dirtyFlags=0L;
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
