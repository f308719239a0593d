/*
 * Observer that accepts any change and does nothing: each branch only reads a constant of the cart
 * or search screen and returns. The two shared instances, cart (kind 0) and search (kind 1), let
 * those screens observe data without acting on it.
 */
package app.ui.callback;

import com.dramelio.recoposorder.mvvm.view.activity.CartActivity;
import com.dramelio.recoposorder.mvvm.view.activity.ProductSearchActivity;

import androidx.lifecycle.Observer;

public final class ListStubObserver implements Observer {
    public static final ListStubObserver cart = new ListStubObserver(0);
    public static final ListStubObserver search = new ListStubObserver(1);
    public final int kind;

    public ListStubObserver(int i) {
        this.kind = i;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                int i = CartActivity.NO_FLAGS3;
                return;
            default:
                int i2 = ProductSearchActivity.DEFAULT_INDEX;
                return;
        }
    }
}
