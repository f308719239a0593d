/*
 * Abstract holder for a numeric entry screen with a toolbar, an input field, an on-screen keypad,
 * and restore and save buttons. The view fields are set once in the constructor from views a
 * subclass resolves. The mutable inputValue string is paired with the abstract setInputValue that
 * subclasses implement.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;
import com.dramelio.recoposorder.mvvm.view.widget.NumberEditText;
import com.dramelio.recoposorder.mvvm.view.widget.numerickeypad.NumericKeypadView;

public abstract class NumberInputBinding extends ViewDataBinding {
	public final Button btnRestore;
	public final Button btnSave;
	public final NumberEditText etInput;
	public final NumericKeypadView nkv;
	public final CustomToolbar toolBar;
	public String inputValue;
	
	public NumberInputBinding(Object _bindingComponent,View _root,int _localFieldCount,
			Button btnRestore,Button btnSave,LinearLayout llInput,
			NumberEditText etInput,NumericKeypadView nkv,CustomToolbar toolBar){
		// The local field count is passed through unchanged, so the subclass alone decides how
		// many observable fields are tracked.
		super(_bindingComponent,_root,_localFieldCount);
		this.btnRestore=btnRestore;
		this.btnSave=btnSave;
		this.etInput=etInput;
		this.nkv=nkv;
		this.toolBar=toolBar;
	}
	
	public abstract void setInputValue(String inputValue);
}
