/*
 * Concrete binding for the combo food-pick row. It maps the layout's views to slots, hands them to
 * AbstractComboPickFoodBinding and tracks a single dirty flag. The layout declares no variables,
 * so setVariable refuses every id and executeBindings only clears the flag. The flag is set to 1
 * at construction and by invalidateAll, so hasPendingBindings reports true until the next rebind.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;

public class ComboPickFoodBinding extends AbstractComboPickFoodBinding {
	/**
	 * Maps each view id to its slot in the array built by mapBindings. Slot 0 is left for the
	 * layout root, which the constructor reads as a ConstraintLayout.
	 */
	public static final SparseIntArray VIEW_IDS=new SparseIntArray();
	static{
		VIEW_IDS.put(R.id.llProduct,1);
		VIEW_IDS.put(R.id.tvFoodName,2);
		VIEW_IDS.put(R.id.tvFoodSurplus,3);
		VIEW_IDS.put(R.id.tvFoodPrice,4);
		VIEW_IDS.put(R.id.tvFoodOptionInfo,5);
		VIEW_IDS.put(R.id.tvSoldOut,6);
	}
	
	public long dirtyFlags=-1L;
	
	public ComboPickFoodBinding(DataBindingComponent bindingComponent,View view){
		// 7 is the slot count: the root at 0 plus the six ids in VIEW_IDS at 1 to 6.
		this(bindingComponent,view,ViewDataBinding.mapBindings(bindingComponent,view,7, null,VIEW_IDS));
	}
	
	private ComboPickFoodBinding(DataBindingComponent bindingComponent,View view,Object[]bindings){
		// Slot order differs from parameter order: slot 5 goes to tvFoodOptionInfo and slot 3 to
		// tvFoodSurplus, as VIEW_IDS assigns them. Renumbering VIEW_IDS means changing these
		// indexes too.
		super(bindingComponent,view,0,(LinearLayout)bindings[1],(TextView)bindings[2],(TextView)bindings[5],
				(TextView)bindings[4],(TextView)bindings[3],(AppCompatTextView)bindings[6]);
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
