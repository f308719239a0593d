package app.ui.callback;

import com.dramelio.recoposorder.mvvm.model.bean.order.Product;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hook the cart's "clear" menu hands to CartStore.clearCart. It receives the emptied list and has
 * nothing left to do with it.
 */
public final class ClearCartCallback extends Lambda<Unit> implements Function1<List<Product>, Unit> {
    public static final ClearCartCallback INSTANCE = new ClearCartCallback();

    public ClearCartCallback() {
        super(1);
    }

    @Override
    public Unit invoke(List<Product> products) {
        return Unit.INSTANCE;
    }
}
