/*
 * Abstract binding for a toolbar list layout that exposes the list and the title, content and
 * action texts as final fields for subclasses to fill.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public abstract class ToolbarListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView tvAction;
    public final TextView tvContent;
    public final TextView tvTitle;

    /**
     * The three kept TextView parameters are not adjacent: tvTitle and tvContent come before the
     * toolbar and tvAction after it, so callers must follow this exact order.
     */
    public ToolbarListBinding(final Object o, final View view, final int n, final CardView cvContent, final LinearLayout layoutTop, final RecyclerView recyclerView, final TextView tvTitle, final TextView tvContent, final CustomToolbar toolBar, final TextView tvAction, final View vLine) {
        super(o, view, n);
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvAction = tvAction;
    }
}
