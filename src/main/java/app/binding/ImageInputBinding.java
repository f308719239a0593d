/*
 * Abstract holder for an input dialog's confirm button, text field and close icon, each assigned
 * once by the constructor from views a subclass resolves.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageInputBinding extends ViewDataBinding {
	
	public final Button btnConfirm;
	public final EditText etInput;
	
	public final static int NONE=0;
	public final ImageView ivClose;
	public ImageInputBinding(Object _bindingComponent,View _root,int _localFieldCount,Button btnConfirm,
			EditText etInput,ImageView ivClose,TextView tvHint){
		// _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
		super(_bindingComponent,_root,_localFieldCount);
		this.btnConfirm=btnConfirm;
		this.etInput=etInput;
		this.ivClose=ivClose;
	}
}
