package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;

/**
 * Base for a shop table item. It keeps the card, the content layout, the root and the name text.
 */
public abstract class ShopTableBaseBinding extends ViewDataBinding {

    public final CardView cardView;
    public final LinearLayout llContent;
    public final ConstraintLayout root;

    public final TextView tvName;

    /**
     * Both a LiveData and a plain table are held, and each is set through its own abstract setter.
     */
    public LiveData<ShopTableDto> shopTableLiveData;
    public ShopTableDto shopTable;

    public ShopTableBaseBinding(final Object o, final View view, final int n, final ConstraintLayout root, final CardView cv, final LinearLayout llRoot, final TextView tvName) {
        super(o, view, n);
        this.root = root;
        this.cardView = cv;
        this.llContent = llRoot;
        this.tvName = tvName;
    }

    public abstract void setShopTableLiveData(LiveData<ShopTableDto> shopTableLiveData);

    public abstract void setShopTable(ShopTableDto shopTable);
}
