package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

/**
 * Base binding for a confirmation layout with a toolbar title. Subclasses apply the title field to
 * the toolbar when setTitle() marks it dirty.
 */
public abstract class AbstractConfirmTitleBinding extends ViewDataBinding {
    /**
     * Written through setTitle(), which also flags it dirty; assigning the field directly
     * schedules no toolbar update.
     */
    public String title;
    public final Button confirmButton;
    public final RecyclerView orderList;
    public final CustomToolbar toolbar;

    public AbstractConfirmTitleBinding(Object bindingComponent, View root, int localFieldCount, Button btnConfirm, RecyclerView orderList, CustomToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);

        this.confirmButton = btnConfirm;
        this.orderList = orderList;
        this.toolbar = toolbar;
    }

    public abstract void setTitle(String title);
}
