/*
 * Concrete binding for the shop table order details row. It resolves eight slots, hands the views
 * to AbstractShopTableOrderDetailsBinding, and on a full bind removes the product list's item
 * animator. No variables exist, so setVariable rejects every id. dirtyFlags bit 0 is set at
 * construction and by invalidateAll, and executeBindings copies and clears it under the lock
 * before acting.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;

public class ShopTableOrderDetailsBinding extends AbstractShopTableOrderDetailsBinding {
	public static final SparseIntArray VIEW_IDS=new SparseIntArray();
	static{
		VIEW_IDS.put(R.id.llRemark,2);
		VIEW_IDS.put(R.id.tvRemark,3);
		VIEW_IDS.put(R.id.llOrderInfo,4);
		VIEW_IDS.put(R.id.tvOrderTime,5);
		VIEW_IDS.put(R.id.tvOrderClerk,6);
		VIEW_IDS.put(R.id.tvOrderSource,7);
	}
	
	public long dirtyFlags=-1L;
	
	public ShopTableOrderDetailsBinding(DataBindingComponent bindingComponent,View view){
		// 8 slots: the root at 0, the order product RecyclerView at 1 without an id entry, and the
		// six ids at 2 to 7.
		this(bindingComponent,view,ViewDataBinding.mapBindings(bindingComponent,view,8, null,VIEW_IDS));
	}
	
	private ShopTableOrderDetailsBinding(DataBindingComponent bindingComponent,View view,Object[]bindings){
		// llOrderInfo (slot 4) comes first and then llRemark (slot 2). The text views follow as
		// clerk (6), source (7), time (5) and remark (3).
		super(bindingComponent,view,0,(LinearLayout)bindings[4],(LinearLayout)bindings[2],
				(RecyclerView)bindings[1],(TextView)bindings[6],(TextView)bindings[7],(TextView)bindings[5],
				(TextView)bindings[3]);
		((LinearLayout)bindings[0]).setTag(null);
		this.rvOrderProducts.setTag(null);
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
		// Bit 0 comes only from construction or invalidateAll, so the animator is cleared once per
		// full bind.
		if((dirtyFlags&1L)!=0L){
			this.rvOrderProducts.setItemAnimator(null);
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
