/*
 * Abstract binding base for an input form with a submit button, name and remark fields, a list and
 * a title. It also holds a RefundReasonHandler view model that subclasses receive through
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order.viewmodel.RefundReasonHandler;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public abstract class OrderInputBinding extends ViewDataBinding {
  public final Button btnSubmit;

  public final EditText etName;

  public final EditText etRemark;

  public final RecyclerView rvList;

  public final TextView tvTitle;

  public RefundReasonHandler mViewModel;

  public OrderInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etName, EditText etRemark, NestedScrollView etRemarkFather,
      RecyclerView rvList, CustomToolbar toolbar, TextView tvTitle, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etName = etName;
    this.etRemark = etRemark;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  /**
   * This is declared abstract, so each concrete binding decides how the view model is stored and
   * which views it updates.
   */
  public abstract void setViewModel(RefundReasonHandler viewModel);
}
