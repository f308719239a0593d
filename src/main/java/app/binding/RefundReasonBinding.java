/*
 * Binds a refund reason form in which four check boxes mirror a list of selected reason strings
 * held by a RefundReasonHandler view model. The view model's selectedReasons LiveData is watched
 * as local field 0. executeBindings re-reads that list whenever bit 0, 1 or 2 is set and checks
 * each box whose reason string is in it. Change listeners are attached only on a full bind. Each
 * checked-change is forwarded through _internalCallbackOnCheckedChanged to the view model's
 * onReasonChecked.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

import app.order.viewmodel.RefundReasonHandler;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.binding.ReasonCheckedListener;

import java.util.List;

public class RefundReasonBinding extends OrderInputBinding implements ReasonCheckedListener.ReasonHandler {
	/**
	 * Slots 1 to 4 hold the check boxes, which have no id entries; the constructor reads them
	 * directly and clears their tags.
	 */
	public static final SparseIntArray VIEW_IDS=new SparseIntArray();
	static{
		VIEW_IDS.put(R.id.toolBar,5);
		VIEW_IDS.put(R.id.rvProductList,6);
		VIEW_IDS.put(R.id.tvAmount,7);
		VIEW_IDS.put(R.id.etAmount,8);
		VIEW_IDS.put(R.id.tvReason,9);
		VIEW_IDS.put(R.id.rvSelectedReason,10);
		VIEW_IDS.put(R.id.etInputReason,11);
		VIEW_IDS.put(R.id.btnConfirm,12);
	}
	
	public final CheckBox checkOption1;
	public final CheckBox checkOption2;
	public final CheckBox checkOption3;
	public final CheckBox checkOption4;
	public final CompoundButton.OnCheckedChangeListener option4Listener;
	public final CompoundButton.OnCheckedChangeListener option2Listener;
	public final CompoundButton.OnCheckedChangeListener option3Listener;
	public final CompoundButton.OnCheckedChangeListener option1Listener;
	// bit 0: selected reasons changed, bit 1: view model set, bit 2: initial bind
	public long dirtyFlags=-1L;
	
	public RefundReasonBinding(DataBindingComponent bindingComponent,View view){
		// 13 slots: the root at 0, the four check boxes at 1 to 4, and the eight ids at 5 to 12.
		this(bindingComponent,view,ViewDataBinding.mapBindings(bindingComponent,view,13, null,VIEW_IDS));
	}
	
	private RefundReasonBinding(DataBindingComponent bindingComponent,View view,Object[]bindings){
		// The 1 here reserves one observed local field, used for the selectedReasons LiveData at
		// index 0.
		super(bindingComponent,view,1,(Button)bindings[12],(EditText)bindings[8],(EditText)bindings[11],
				(NestedScrollView)bindings[6],(RecyclerView)bindings[10],(CustomToolbar)bindings[5],
				(TextView)bindings[7],(TextView)bindings[9]);
		((ConstraintLayout)bindings[0]).setTag(null);
		this.checkOption1=(CheckBox)bindings[1];
		this.checkOption1.setTag(null);
		this.checkOption2=(CheckBox)bindings[2];
		this.checkOption2.setTag(null);
		this.checkOption3=(CheckBox)bindings[3];
		this.checkOption3.setTag(null);
		this.checkOption4=(CheckBox)bindings[4];
		this.checkOption4.setTag(null);
		view.setTag(R.id.dataBinding,this);
		// Listeners are built here but attached only in executeBindings, on the full bind
		// requested at the end of the constructor.
		this.option4Listener=new ReasonCheckedListener(this,4);
		this.option2Listener=new ReasonCheckedListener(this,2);
		this.option3Listener=new ReasonCheckedListener(this,3);
		this.option1Listener=new ReasonCheckedListener(this,1);
		synchronized(this){
			this.dirtyFlags=4L;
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
	
	private boolean onChangeViewModelSelectedReasons(androidx.lifecycle.MutableLiveData viewModelSelectedReasons,int fieldId){
		// fieldId 0 is the whole-object change id that LiveData observers report. Returning true
		// lets the base class schedule a rebind; any other id returns false.
		if(fieldId==0){
			synchronized(this){
				this.dirtyFlags|=1L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public boolean onFieldChange(int localFieldId,Object object,int fieldId){
		switch(localFieldId){
			case 0:
				return onChangeViewModelSelectedReasons((androidx.lifecycle.MutableLiveData)object,fieldId);
			default:
				return false;
		}
	}
	
	@Override
	public void _internalCallbackOnCheckedChanged(int sourceId,CompoundButton callbackArg_0,boolean callbackArg_1){
		// Copied to a local before the null check; with no view model set, the change is dropped,
		// and only the button is forwarded.
		final RefundReasonHandler viewModel=this.mViewModel;
		if(viewModel!=null){
			viewModel.onReasonChecked(callbackArg_0);
		}
	}
	
	@Override
	public void setViewModel(RefundReasonHandler Variable){
		this.mViewModel=Variable;
		synchronized(this){
			this.dirtyFlags|=2L;
		}
		// 20 is the same variable id that setVariable matches.
		notifyPropertyChanged(20);
		requestRebind();
	}
	
	@Override
	public void executeBindings(){
		long dirtyFlags=0;
		synchronized(this){
			dirtyFlags=this.dirtyFlags;
			this.dirtyFlags=0L;
		}
		final RefundReasonHandler viewModel=this.mViewModel;
		boolean option1Checked=false;
		boolean option2Checked=false;
		boolean option3Checked=false;
		boolean option4Checked=false;
		
		// Any of the three bits triggers a re-read. All four booleans start false, so a missing
		// view model, LiveData or list value unchecks every box.
		if((dirtyFlags&7L)!=0L){
			LiveData viewModelSelectedReasons=null;
			List viewModelSelectedReasonsValue=null;
			if(viewModel!=null){
				viewModelSelectedReasons=viewModel.selectedReasons;
			}
			// Registering on every pass moves the observer to a new view model's LiveData; passing
			// null drops the old registration.
			updateLiveDataRegistration(0,viewModelSelectedReasons);
			if(viewModelSelectedReasons!=null){
				viewModelSelectedReasonsValue=(List)viewModelSelectedReasons.getValue();
			}
			if(viewModelSelectedReasonsValue!=null){
				// Each box is checked only if the list holds its exact localized option string,
				// e.g. the text of shop_table_refund_reason_option_2 for checkOption2.
				option4Checked=viewModelSelectedReasonsValue.contains(this.checkOption4.getResources().getString(R.string.shop_table_refund_reason_option_4));
				option1Checked=viewModelSelectedReasonsValue.contains(this.checkOption1.getResources().getString(R.string.shop_table_refund_reason_option_1));
				option2Checked=viewModelSelectedReasonsValue.contains(this.checkOption2.getResources().getString(R.string.shop_table_refund_reason_option_2));
				option3Checked=viewModelSelectedReasonsValue.contains(this.checkOption3.getResources().getString(R.string.shop_table_refund_reason_option_3));
			}
		}
		
		if((dirtyFlags&7L)!=0L){
			// The adapter changes only boxes whose state differs, and a box that does change fires
			// its listener once listeners are attached.
			CompoundButtonBindingAdapter.setChecked(this.checkOption1,option1Checked);
			CompoundButtonBindingAdapter.setChecked(this.checkOption2,option2Checked);
			CompoundButtonBindingAdapter.setChecked(this.checkOption3,option3Checked);
			CompoundButtonBindingAdapter.setChecked(this.checkOption4,option4Checked);
		}
		// Listeners are attached after the boxes are set, so on the first bind the initial checks
		// do not reach the view model.
		if((dirtyFlags&4L)!=0L){
			CompoundButtonBindingAdapter.setListeners(this.checkOption1,option1Listener,null);
			CompoundButtonBindingAdapter.setListeners(this.checkOption2,option2Listener,null);
			CompoundButtonBindingAdapter.setListeners(this.checkOption3,option3Listener,null);
			CompoundButtonBindingAdapter.setListeners(this.checkOption4,option4Listener,null);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (20 == variableId) {
			setViewModel((RefundReasonHandler) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
