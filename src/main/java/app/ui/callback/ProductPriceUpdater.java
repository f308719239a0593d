/*
 * Receives the table's product list on behalf of the current-price screen and looks for the
 * product that screen is editing. On the first product equal to it, it writes the keypad's price
 * into the screen's specs, sets that product's revision price to 0.0, sets RESULT_OK and finishes
 * the screen. With no match the screen stays open. Unit is returned either way.
 */
package app.ui.callback;

import android.app.Activity;
import app.binding.NumericKeypadBinding;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.view.activity.CurrentPriceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ProductPriceUpdater extends Lambda<Unit> implements Function1<List<? extends Product>, Unit> {
  public final CurrentPriceActivity activity;

  public ProductPriceUpdater(final CurrentPriceActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Unit invoke(final List<? extends Product> products) {
    for (final Product product : products) {
        final Product current = this.activity.product;
        // The screen's product must be set, but it is read only inside the loop, so an empty list
        // never triggers this exception.
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("product");
            throw null;
        } else if (Intrinsics.areEqual(product, current)) {
            final Specs specs = this.activity.specs;
            Intrinsics.checkNotNull(specs);
            specs.setPrice(((NumericKeypadBinding) this.activity.binding).price);
            product.setRevisionPrice(0.0);
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
            break;
        }
    }
    return Unit.INSTANCE;
  }
}
