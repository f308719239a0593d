/*
 * Abstract binding for a list screen with a card app bar, a CustomToolbar, a RecyclerView and
 * empty, total and summary text views. The constructor accepts every view but stores only the list
 * and the three text views; the app bar, container, toolbar and divider are not kept.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {

    public final TextView emptyView;
    public final RecyclerView recyclerView;
    public final TextView summaryView;
    public final TextView totalView;

    public RecyclerToolbarBinding(final Object bindingComponent, final View root, final int localFieldCount, final CardView appBarLayout, final LinearLayout container, final RecyclerView recyclerView, final TextView emptyView, final TextView totalView, final CustomToolbar toolbar, final TextView summaryView, final View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.totalView = totalView;
        this.summaryView = summaryView;
    }

}
