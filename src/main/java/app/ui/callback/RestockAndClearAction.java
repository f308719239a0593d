/*
 * Function1 that takes a list of products and calls StockManager.isProductAvailable for each one
 * with the negative of its count, ignoring the result. It then empties the caller's list in place.
 * For example, products with counts 2 and 3 lead to calls with -2 and -3.
 */
package app.ui.callback;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;

import java.util.List;

import app.masterdevice.StockManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RestockAndClearAction extends Lambda implements Function1 {
    public static final RestockAndClearAction INSTANCE = new RestockAndClearAction();

    public RestockAndClearAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            StockManager stockManager = StockManager.INSTANCE;
            Object obj2 = list.get(i);
            // A null entry throws here, before StockManager is called for it.
            Intrinsics.checkNotNullExpressionValue(obj2, "list[i]");
            StockManager.isProductAvailable((Product) obj2, -((Product) list.get(i)).getCount());
        }
        // Clearing happens after the loop, so every product is passed on before the list is
        // emptied.
        list.clear();
        return Unit.INSTANCE;
    }
}
