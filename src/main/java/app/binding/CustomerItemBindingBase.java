/*
 * Abstract base that stores the four text views of a customer row as public final fields, so
 * callers can write into them directly. Subclasses pass the views in this order: booking date,
 * customer name, quantity, then phone number.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CustomerItemBindingBase extends ViewDataBinding {
  public final TextView tvBookingDate;

  public final TextView tvCustomerName;

  public final TextView tvItemCustomerQuantity;

  public final TextView tvPhoneNum;

  public CustomerItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBookingDate, TextView tvCustomerName, TextView tvItemCustomerQuantity,
      TextView tvPhoneNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBookingDate = tvBookingDate;
    this.tvCustomerName = tvCustomerName;
    this.tvItemCustomerQuantity = tvItemCustomerQuantity;
    this.tvPhoneNum = tvPhoneNum;
  }
}
