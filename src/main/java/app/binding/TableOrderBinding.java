/*
 * Binds a table order screen on top of TableListBinding: the table name becomes the toolbar title,
 * and the category list loses its item animator. setTableName, also reached through setVariable
 * with id 15, stores the name and sets bit 0. The constructor and invalidateAll set bit 1.
 * executeBindings copies and clears the flags under the lock, clears the animator only for bit 1,
 * and sets the title for either bit.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public class TableOrderBinding extends TableListBinding {
	public static final SparseIntArray VIEW_IDS=new SparseIntArray();
	static{
		VIEW_IDS.put(R.id.llTabTitle,3);
		VIEW_IDS.put(R.id.vLine,4);
		VIEW_IDS.put(R.id.tvTotalPrice,5);
		VIEW_IDS.put(R.id.llBottomRight,6);
		VIEW_IDS.put(R.id.tvOrder,7);
		VIEW_IDS.put(R.id.btnMoreMenu,8);
	}
	
	public long dirtyFlags=-1L;
	
	public TableOrderBinding(DataBindingComponent bindingComponent,View view){
		// 9 slots: the root at 0, the toolbar at 1 and the category RecyclerView at 2 without id
		// entries, and the six ids at 3 to 8.
		this(bindingComponent,view,ViewDataBinding.mapBindings(bindingComponent,view,9, null,VIEW_IDS));
	}
	
	private TableOrderBinding(DataBindingComponent bindingComponent,View view,Object[]bindings){
		// The toolbar (slot 1) and category list (slot 2) come fourth and fifth in the parent's
		// parameter order, after the more-menu button and the two layouts.
		super(bindingComponent,view,0,(ImageButton)bindings[8],(LinearLayout)bindings[6],(LinearLayout)bindings[3],
				(RecyclerView)bindings[2],(CustomToolbar)bindings[1],(TextView)bindings[7],(TextView)bindings[5],
				(View)bindings[4]);
		((ConstraintLayout)bindings[0]).setTag(null);
		this.rvCategoryList.setTag(null);
		this.toolbar.setTag(null);
		view.setTag(R.id.dataBinding,this);
		synchronized(this){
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
	public boolean onFieldChange(int localFieldId,Object object,int fieldId){
		switch(localFieldId){
			default:
				return false;
		}
	}
	
	@Override
	public void setTableName(String Variable){
		this.tableName=Variable;
		synchronized(this){
			// OR-ing keeps a pending full bind, so a name set before the first rebind gives flags
			// of 3 and does not skip the animator step.
			this.dirtyFlags|=1L;
		}
		notifyPropertyChanged(15);
		requestRebind();
	}
	
	@Override
	public void executeBindings(){
		long dirtyFlags=0;
		synchronized(this){
			dirtyFlags=this.dirtyFlags;
			this.dirtyFlags=0L;
		}
		final String tableName=this.tableName;
		
		if((dirtyFlags&2L)!=0L){
			this.rvCategoryList.setItemAnimator(null);
		}
		// Mask 3 also covers the full bind, so invalidateAll reapplies the current name. Flags of
		// 1 update only the title.
		if((dirtyFlags&3L)!=0L){
			this.toolbar.setTitle(tableName);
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
		if (15 == variableId) {
			setTableName((String) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
