/*
 * Binds rows for another kind of table: it builds AntiShopTableViewHolder rows on the shared
 * item_shop_table_2 layout and hooks them to the checked-table LiveData kept by the superclass.
 * After the superclass bind, it fills the holder's second binding with the table and its head
 * count.
 */
package app.order.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.binding.ShopTableBaseBinding;
import app.binding.ShopTableItemBaseBinding;
import app.lan.sync.CommonUtils;
import app.lan.sync.Preconditions;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyTableAdapter extends ShopTableAdapter3 {
    public EmptyTableAdapter(androidx.lifecycle.MutableLiveData<ShopTableDto> checkedShopTable) {
        super(checkedShopTable);
        Intrinsics.checkNotNullParameter(checkedShopTable, "checkedShopTable");
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        ShopTableBaseBinding shopTableBaseBinding = (ShopTableBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_shop_table_2, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(shopTableBaseBinding, "binding");
        // Every holder shares the one checked-table LiveData; the lifecycle owner taken from the
        // parent lets the binding follow its changes.
        AntiShopTableViewHolder antiShopTableViewHolder = new AntiShopTableViewHolder(shopTableBaseBinding);
        ((ShopTableBaseBinding) antiShopTableViewHolder.binding).setShopTableLiveData(this.checkedShopTable);
        ((ShopTableBaseBinding) antiShopTableViewHolder.binding).setLifecycleOwner(Preconditions.findLifecycleOwner(viewGroup));
        return antiShopTableViewHolder;
    }

    @Override
    public void bindItem(BindingViewHolder bindingViewHolder, int i, ShopTableDto shopTableDto, List list) {
        AntiShopTableViewHolder antiShopTableViewHolder = (AntiShopTableViewHolder) bindingViewHolder;
        super.bindItem(antiShopTableViewHolder, i, shopTableDto, list);
        ShopTableItemBaseBinding shopTableItemBaseBinding = antiShopTableViewHolder.binding2;
        // The table is handed to the second binding on every bind, so its layout expressions see
        // the current item rather than the one a recycled holder last showed.
        shopTableItemBaseBinding.setShopTable(shopTableDto);
        TextView textView = shopTableItemBaseBinding.tvItemCustomerQuantity;
        String stringRes = CommonUtils.getStringRes(R.string.number_of_people);
        // The head count comes from getMergeTableNumberOfPeople and is converted to a string
        // before being formatted into the number_of_people resource.
        String format = String.format(stringRes, Arrays.copyOf(new Object[]{String.valueOf(shopTableDto.getMergeTableNumberOfPeople())}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        TextView textView2 = shopTableItemBaseBinding.tvItemCustomerQuantity;
        Intrinsics.checkNotNullExpressionValue(textView2, "antiBinding.tvItemCustomerQuantity");
        // Runs after the text is set, so it acts on the formatted head count.
        shrinkSuffix(textView2);
    }
}
