/*
 * Base binding that hands component, root and field count to ViewDataBinding and keeps a card and
 * the list inside it as public fields for subclasses.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractCardListBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;
    public final CardView cardView;
    public final RecyclerView itemList;

    /**
     * The fields are final and set only here, so a subclass must resolve both views before
     * calling.
     */
    public AbstractCardListBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, RecyclerView itemList) {
        super(bindingComponent, root, localFieldCount);

        this.cardView = cardView;
        this.itemList = itemList;
    }
}
