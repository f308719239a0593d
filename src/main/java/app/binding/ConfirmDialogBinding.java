/*
 * Binds a confirm dialog's title, content and yes/no buttons, passing them to
 * DialogButtonsBinding2 in the order that constructor takes. No variables or observed fields
 * exist, so a rebind just clears dirtyFlags. The flag is set to 1 at construction and by
 * invalidateAll, so a rebind is requested and reported as pending.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public class ConfirmDialogBinding extends DialogButtonsBinding2 {
	public static final SparseIntArray VIEW_IDS=new SparseIntArray();
	static{
		VIEW_IDS.put(R.id.tvTitle,1);
		VIEW_IDS.put(R.id.tvContent,2);
		VIEW_IDS.put(R.id.btnNo,3);
		VIEW_IDS.put(R.id.btnYes,4);
	}
	
	public long dirtyFlags=-1L;
	
	public ConfirmDialogBinding(DataBindingComponent bindingComponent,View view){
		// 5 slots: the root at 0 plus the four ids in VIEW_IDS at 1 to 4.
		this(bindingComponent,view,ViewDataBinding.mapBindings(bindingComponent,view,5, null,VIEW_IDS));
	}
	
	private ConfirmDialogBinding(DataBindingComponent bindingComponent,View view,Object[]bindings){
		// Buttons come first (btnNo from slot 3, btnYes from slot 4), then content (slot 2) before
		// title (slot 1), the reverse of their slot order.
		super(bindingComponent,view,0,(Button)bindings[3],(Button)bindings[4],(TextView)bindings[2],
				(TextView)bindings[1]);
		((ConstraintLayout)bindings[0]).setTag(null);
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
