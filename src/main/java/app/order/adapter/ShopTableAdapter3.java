/*
 * Base for table-cell list adapters. It inflates item_shop_table_2 into a ShopTableBaseBinding,
 * ties it to the parent's lifecycle owner and the checked-table LiveData, and binds each row by
 * setting its table and running pending bindings at once. It also observes a map of order lists
 * and hands each change to onOrdersChanged, which does nothing here. shrinkSuffix draws the part
 * of a text after its leading digits in a smaller size.
 */
package app.order.adapter;

import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;
import com.dramelio.recoposorder.mvvm.view.util.extensions.ExtUtilKt;
import com.melvitix.tool.BaseAppliction;

import java.util.List;
import java.util.Map;

import app.binding.ShopTableBaseBinding;
import app.lan.sync.Preconditions;
import app.util.StringUtil;

public class ShopTableAdapter3<T extends BindingViewHolder<ShopTableBaseBinding>> implements Observer<Map<String, List<OrderDto>>> {
    public androidx.lifecycle.MutableLiveData<ShopTableDto> checkedShopTable;

    public ShopTableAdapter3(androidx.lifecycle.MutableLiveData<ShopTableDto> checkedShopTable) {
        this.checkedShopTable = checkedShopTable;
    }

    /**
     * position and payloads are ignored, so every call is a full rebind; executePendingBindings
     * applies it now instead of on the next frame, so a recycled row does not briefly show its
     * previous table.
     */
    public void bindItem(T holder, int position, ShopTableDto shopTableDto, List<? extends Object> payloads) {
        ((ShopTableBaseBinding) holder.binding).setShopTable(shopTableDto);
        ((ShopTableBaseBinding) holder.binding).executePendingBindings();
    }

    @Override
    public void onChanged(Map<String, List<OrderDto>> map) {
        onOrdersChanged(map);
    }

    public void onOrdersChanged(Map<String, List<OrderDto>> map) {
    }

    @SuppressWarnings("unchecked")
    public T onCreateViewHolder(ViewGroup parent) {
        ShopTableBaseBinding binding = (ShopTableBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shop_table_2, parent, false);
        // With a lifecycle owner set, LiveData used in the layout, such as shopTableLiveData,
        // updates the row whenever its value changes.
        binding.setLifecycleOwner(Preconditions.findOwner(parent));
        binding.setShopTableLiveData(this.checkedShopTable);
        // The holder is always a plain BindingViewHolder whatever T is; the unchecked cast only
        // satisfies the signature.
        return (T) new BindingViewHolder<ShopTableBaseBinding>(binding);
    }

    // Shows whatever follows the leading digits of the text in a smaller size (11sp).
    public final void shrinkSuffix(TextView tv) {
        // Ends as the index of the last leading digit, or -1 when the text is empty or starts with
        // a non-digit.
        int lastDigit;
        CharSequence text = tv.getText();
        if (!StringUtil.isEmpty(text)) {
            int i = 0;
            while (true) {
                if (i >= text.length()) {
                    lastDigit = -1 + text.length();
                    break;
                } else {
                    if (!Character.isDigit(Character.codePointAt(text, i))) {
                        lastDigit = i - 1;
                        break;
                    }
                    i++;
                }
            }
        } else {
            lastDigit = -1;
        }
        // Example: "12A" gives lastDigit 1, so "A" is shrunk; "123" (all digits) and "A1" (no
        // leading digit) are left unchanged.
        if (lastDigit >= 0 && lastDigit < text.length() && lastDigit != text.length() - 1) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tv.getText());
            Handler handler = ExtUtilKt.handler;
            // 11sp is converted to pixels with the app's display metrics; the span runs from the
            // first non-digit to the end of the text.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, BaseAppliction.context.getResources().getDisplayMetrics())), lastDigit + 1, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(spannableStringBuilder);
        }
    }
}
