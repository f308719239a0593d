/*
 * Click handler for a product tile on the ordering screen that lets a sale go ahead only when the
 * product is on offer now. It loads the product's category, takes supply times from the product
 * for packets or from the category otherwise, and keeps those whose days include today and whose
 * market type code equals the current market code. With no match it shows a not-sellable toast;
 * with a match and a position of -1 or above 0 it forwards view, binding, product and index to the
 * adapter's bindListener.
 */
package app.order.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.CategoryDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ProductDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.SupplyTime;
import com.dramelio.recoposorder.mvvm.model.dao.util.GreenDaoUtil;
import com.dramelio.recoposorder.mvvm.model.bean.order.ValidatedListFactory;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;
import com.dramelio.recoposorder.mvvm.view.util.OrderUtil;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.util.ToastUtil;

import app.lan.sync.CommonUtils;
import util.CollectionUtil;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class ProductSellClickListener implements View.OnClickListener {
    public final ProductDto product;
    public final int position;
    public final OrderingProductAdapter adapter;
    public final BindingViewHolder holder;
    public final int index;

    public ProductSellClickListener(ProductDto productDto, int position, OrderingProductAdapter orderingProductAdapter, BindingViewHolder bindingViewHolder, int index) {
        this.product = productDto;
        this.position = position;
        this.adapter = orderingProductAdapter;
        this.holder = bindingViewHolder;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProductDto product = this.product;
        int position = this.position;
        OrderingProductAdapter adapter = this.adapter;
        BindingViewHolder holder = this.holder;
        int index = this.index;
        // A category missing from the database ends the click silently: no toast and no callback.
        CategoryDto categoryDto = GreenDaoUtil.queryCategoryById(product.getCategoryId());
        if (categoryDto != null) {
            List<SupplyTime> supplyTime;
            // Packets carry their own supply times; single products use their category's.
            if (product.isPacket()) {
                supplyTime = product.getSupplyTime();
            } else {
                supplyTime = categoryDto.getSupplyTime();
            }
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar starts the week on Sunday (1); shift so Monday is 1 and Sunday is 7
            int dayOfWeek = 7;
            // 7 is Calendar.DAY_OF_WEEK. Example: Sunday gives 1, shifted to 0, so dayOfWeek stays
            // 7; Wednesday gives 4, shifted to 3.
            int calendarDay = calendar.get(7);
            boolean sellable = true;
            int shiftedDay = calendarDay - 1;
            if (shiftedDay >= 1) {
                dayOfWeek = shiftedDay;
            }
            // The market code is taken for the current time; a supply time matches only if both
            // its days and this code agree.
            String currentMarketCode = OrderUtil.currentMarketCode(System.currentTimeMillis());
            if (CollectionUtil.isNotEmpty(supplyTime)) {
                // matching collects the supply times that pass both tests; only whether it ends up
                // non-empty matters.
                ArrayList matching = ValidatedListFactory.createCheckedList(supplyTime, "supplyTime");
                for (SupplyTime time : supplyTime) {
                    if (time.getDays().contains(Integer.valueOf(dayOfWeek)) && Intrinsics.areEqual(currentMarketCode, time.getMarketTypeCode())) {
                        matching.add(time);
                    }
                }
                if (!CollectionUtil.isNotEmpty(matching)) {
                    sellable = false;
                }
            } else {
                // A product with no supply times at all is never sellable.
                sellable = false;
            }
            if (!sellable) {
                ToastUtil.showToastInContext(BaseAppliction.context, CommonUtils.getStringRes(R.string.current_product_disable_sell_now));
            } else if (position == -1 || position > 0) {
                Function4 bindListener = adapter.bindListener;
                if (bindListener != null) {
                    ViewDataBinding binding = holder.binding;
                    // The callback receives index, not position.
                    bindListener.invoke(view, binding, product, index);
                }
            }
        }
    }
}
