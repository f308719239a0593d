/*
 * Declares two variable slots for the same table data, a plain ShopTableDto and a LiveData
 * wrapping one. Their setters are abstract, so each subclass decides how a change reaches the
 * views.
 */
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
 * Base for a shop table item. It keeps the card, the content layout, the status layout and the name text.
 */
public abstract class ShopTableBaseBinding extends ViewDataBinding {

    public final CardView cardView;
    public final LinearLayout llContent;
    public final ConstraintLayout statusLayout;

    public final TextView tvTableName;

    public LiveData<ShopTableDto> shopTableLiveData;
    public ShopTableDto shopTable;

    /**
     * Parameter names differ from field names: cv becomes cardView and llRoot becomes llContent,
     * so match arguments by position, not by name.
     */
    public ShopTableBaseBinding(final Object o, final View view, final int n, final ConstraintLayout statusLayout, final CardView cv, final LinearLayout llRoot, final TextView tvTableName) {
        super(o, view, n);
        this.statusLayout = statusLayout;
        this.cardView = cv;
        this.llContent = llRoot;
        this.tvTableName = tvTableName;
    }

    public abstract void setShopTableLiveData(LiveData<ShopTableDto> shopTableLiveData);

    public abstract void setShopTable(ShopTableDto shopTable);
}
