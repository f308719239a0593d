/*
 * Abstract binding for a confirmation dialog that exposes its cancel and confirm buttons, close
 * icon, and title and content texts as non-null views fixed in the constructor. It declares no
 * binding variables, so nothing in it writes to these views; texts and click handling have to be
 * set on the fields directly.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.dramelio.recoposorder.R;

public abstract class BaseDialogButtonsBinding extends ViewDataBinding {
  public final static int DEFAULT_FLAG = 0x0;
  @NonNull
  public final Button btnCancel;
  @NonNull
  public final Button btnConfirm;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvTitle;

  public BaseDialogButtonsBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final Button btnCancel, final Button btnConfirm,
      final ImageView ivClose, final TextView tvContent, final TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates dialog_confirm with the default binding component.
   */
  public static BaseDialogButtonsBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached, so the caller must place
    // getRoot() in a dialog or window itself; the cast assumes dialog_confirm binds to a subclass
    // of this class.
    return (BaseDialogButtonsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm, null, false, DataBindingUtil.getDefaultComponent());
  }
}
