/*
 * Abstract base for a product order screen with a tab header row, a product list, tips text, and
 * cancel and confirm texts. It has no inflate helper; subclasses supply the views through the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public abstract class ProductOrderTabsBinding extends ViewDataBinding {
    public final TextView cancelText;
    public final TextView confirmAcceptText;
    public final TextView productOrderedTabText;
    public final TextView productSurplusTabText;
    public final RecyclerView productList;
    public final TextView tipsText;

    /**
     * Ten views are taken in this order, including the tab layout, toolbar, name tab text and line
     * view. Six of them become fields: productList and five texts. The TextView arguments share a
     * type, so their positions must match.
     */
    public ProductOrderTabsBinding(Object bindingComponent, View view, int localFieldCount,
                                      LinearLayout tabTitleLayout, RecyclerView productList, CustomToolbar toolBar, TextView cancelText, TextView confirmAcceptText, TextView productNameTabText, TextView productOrderedTabText, TextView productSurplusTabText, TextView tipsText, View lineView) {
        super(bindingComponent, view, localFieldCount);

        this.productList = productList;
        this.cancelText = cancelText;
        this.confirmAcceptText = confirmAcceptText;
        this.productOrderedTabText = productOrderedTabText;
        this.productSurplusTabText = productSurplusTabText;
        this.tipsText = tipsText;
    }
}
