/*
 * Abstract base for a list page with a title, a RecyclerView and a submit button. It also declares
 * a setter that each concrete binding implements to take a FoodDeliverReminderViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order.viewmodel.FoodDeliverReminderViewModel;
import com.dramelio.recoposorder.mvvm.view.widget.CustomToolbar;

public abstract class ListPageBinding extends ViewDataBinding {
    public final Button submitButton;
    public final RecyclerView itemList;
    public final TextView titleText;

    /**
     * The views stored are submitButton, itemList and titleText. Subclasses pass all six views in
     * the order shown.
     */
    public ListPageBinding(Object bindingComponent, View view, int localFieldCount,
                              Button submitButton, LinearLayout toolbar, RecyclerView itemList, TextView titleText, CustomToolbar toolBar, View thinLine) {
        super(bindingComponent, view, localFieldCount);

        this.submitButton = submitButton;
        this.itemList = itemList;
        this.titleText = titleText;
    }

    /**
     * Because this is abstract, each concrete binding of this layout must accept the view model.
     */
    public abstract void setViewModel(FoodDeliverReminderViewModel viewModel);
}
