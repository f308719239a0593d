package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for an input row with an icon and an action button. tvHint is accepted but not stored as a
 * field.
 */
public abstract class ImageInputBinding extends ViewDataBinding {
	
	public final Button btnAction;
	public final EditText etInput;
	
	public final static int NONE=0;
	public final ImageView ivIcon;
	public ImageInputBinding(Object _bindingComponent,View _root,int _localFieldCount,Button btnAction,
			EditText etInput,ImageView ivIcon,TextView tvHint){
		super(_bindingComponent,_root,_localFieldCount);
		this.btnAction=btnAction;
		this.etInput=etInput;
		this.ivIcon=ivIcon;
	}
}
