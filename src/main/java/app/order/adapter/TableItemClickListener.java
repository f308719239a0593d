/*
 * One click listener class serves three adapters, chosen by kind: 0 for reminder product rows, 1
 * for on-hold product rows, and any other value for shop table area rows. Each branch casts the
 * stored owner and item to its own types and, when the owner has a bindListener, passes it the
 * clicked view, the holder's binding, the item and the captured position. The area branch also
 * records the item as the selected area and redraws the whole list.
 */
package app.order.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dramelio.recoposorder.mvvm.model.bean.order.FoodDeliverReminderProduct;
import com.dramelio.recoposorder.mvvm.model.bean.order.Product;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto;
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class TableItemClickListener implements View.OnClickListener {
    /**
     * Owner and item are stored untyped; their real types must match kind, or the casts in onClick
     * throw a ClassCastException at click time.
     */
    public final Object item;
    public final int kind;
    public final Object owner;
    public final BindingViewHolder holder;
    public final int position;

    /**
     * The position is the fourth argument and kind is the fifth.
     */
    public TableItemClickListener(BindingListAdapter owner, BindingViewHolder bindingViewHolder, Object item, int i, int i2) {
        this.kind = i2;
        this.owner = owner;
        this.holder = bindingViewHolder;
        this.item = item;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BindingListAdapter owner = (FoodDeliverReminderProductAdapter) this.owner;
                BindingViewHolder holder = this.holder;
                FoodDeliverReminderProduct item = (FoodDeliverReminderProduct) this.item;
                int position = this.position;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // Read at click time, so a listener set after binding is still used; with none
                // set, the click has no effect in this branch.
                Function4 bindListener = owner.bindListener;
                if (bindListener != null) {
                    ViewDataBinding binding = holder.binding;
                    Intrinsics.checkNotNullExpressionValue(binding, "holder.binding");
                    Intrinsics.checkNotNullExpressionValue(item, "item");
                    bindListener.invoke(view, binding, item, position);
                }
                return;
            }
            case 1: {
                BindingListAdapter owner = (OnHoldProductAdapter) this.owner;
                BindingViewHolder holder = this.holder;
                Product item = (Product) this.item;
                int position = this.position;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Function4 bindListener = owner.bindListener;
                if (bindListener != null) {
                    ViewDataBinding binding = holder.binding;
                    Intrinsics.checkNotNullExpressionValue(binding, "holder.binding");
                    Intrinsics.checkNotNullExpressionValue(item, "item");
                    bindListener.invoke(view, binding, item, position);
                }
                return;
            }
            // Every kind other than 0 and 1 lands here, so a wrong kind paired with a reminder or
            // on-hold adapter fails on the cast.
            default: {
                ShopTableAreaAdapter owner = (ShopTableAreaAdapter) this.owner;
                BindingViewHolder holder = this.holder;
                ShopTableAreaDto item = (ShopTableAreaDto) this.item;
                int position = this.position;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Function4 bindListener = owner.bindListener;
                if (bindListener != null) {
                    ViewDataBinding binding = holder.binding;
                    Intrinsics.checkNotNullExpressionValue(binding, "holder.binding");
                    Intrinsics.checkNotNullExpressionValue(item, "item");
                    bindListener.invoke(view, binding, item, position);
                }
                // The listener runs before the selection is stored, so it still sees the previous
                // selectedArea value; notifyDataSetChanged then rebinds every row so the new
                // selection shows.
                owner.getViewModel().selectedArea.setValue(item);
                owner.notifyDataSetChanged();
                return;
            }
        }
    }
}
