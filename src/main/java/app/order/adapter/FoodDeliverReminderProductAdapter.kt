/*
 * Renders the products of a delivery reminder, one row per FoodDeliverReminderProduct, with name,
 * original price, default options, remark, give reason, amount and a reminder marker. Data enters
 * through the list submitted to BindingListAdapter and is read back by position from currentList
 * during binding. Each row's click goes to a TableItemClickListener built from this adapter, the
 * holder, the item and the bound position. The divider under a row depends on whether that row is
 * last, so it is set again on every bind.
 */
package app.order.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DeliverProductInfoBaseBinding
import app.lan.sync.CommonUtils
import app.lan.sync.OrderHelper
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.order.FoodDeliverReminderProduct
import com.dramelio.recoposorder.mvvm.model.bean.order.getProductAndSpecDisPlayName
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder

class FoodDeliverReminderProductAdapter :
    BindingListAdapter<FoodDeliverReminderProduct>(object :
        DiffUtil.ItemCallback<FoodDeliverReminderProduct>() {
        override fun areItemsTheSame(
            oldItem: FoodDeliverReminderProduct,
            newItem: FoodDeliverReminderProduct
        ): Boolean {
            // Identity comparison: a newly built item equal in value to an old one still counts as
            // a different item.
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: FoodDeliverReminderProduct,
            newItem: FoodDeliverReminderProduct
        ): Boolean {
            // Always false, so every item kept across a submitList is reported as changed and
            // rebound. This lets the divider of the former last row come back when rows are
            // appended.
            return false
        }
    }) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<DeliverProductInfoBaseBinding>


        val item = currentList[position]

        holder.binding.tvProductName.text = item.product.getProductAndSpecDisPlayName()

        // A packaged product shows its own price. Otherwise the default spec's price is used,
        // falling back to 0.0 when there is no default spec, so the text reads as the
        // original-price label followed by 0.0 in brackets.
        val spec = BeanUtil.getDefaultSpecs(item.product.specs)
        val tempPrice = if (item.product.isPacket) {
            item.product.price
        } else {
            spec?.price ?: 0.0
        }
        holder.binding.tvOriginalPrice.text =
            "(${CommonUtils.getStringRes(R.string.shop_table_order_detail_original_price)}${tempPrice})"


        // Collects options only from default specs. A type 0 option counts when it is itself
        // flagged default, a type 1 option contributes its default sub-options, and other types
        // are ignored. Two hits formatted as "A" and "B" give "A/B"; no hits give an empty string.
        holder.binding.tvProductOptionInfo.text =
            mutableListOf<String>().apply {
                item.product.specs?.forEach {
                    if (it.isDefault == 1 && !it.option.isNullOrEmpty()) {
                        it.option.forEach {
                            if (it.type == 0) {
                                if (it.isDefault == 1) {
                                    add(OrderHelper.formatOptionDisplayName(it))
                                }
                            } else if (it.type == 1 && !it.options.isNullOrEmpty()) {
                                it.options.forEach {
                                    if (it.isDefault == 1) {
                                        add(OrderHelper.formatOptionDisplayName(it))
                                    }
                                }
                            }
                        }
                    }
                }
            }.joinToString("/")

        // Visibility is set in both branches because holders are recycled; leaving one branch out
        // would show a previous row's remark.
        if (TextUtils.isEmpty(item.product.remarks)) {
            holder.binding.tvProductRemark.visibility = View.GONE
        } else {
            holder.binding.tvProductRemark.visibility = View.VISIBLE
            holder.binding.tvProductRemark.text = item.product.remarks
        }

        if (TextUtils.isEmpty(item.product.giveCause)) {
            holder.binding.tvProductGiveReason.visibility = View.GONE
        } else {
            holder.binding.tvProductGiveReason.visibility = View.VISIBLE
            holder.binding.tvProductGiveReason.text = item.product.giveCause
        }

        // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not shift
        // between reminded and unreminded items.
        holder.binding.tvItemReminder.visibility =
            if (item.isRemind) View.VISIBLE else View.INVISIBLE

        holder.binding.tvProductAmount.text = item.product.getFinalCountStr()

        holder.binding.clProduct.setOnClickListener(TableItemClickListener(this, holder, item, position, 0))

        // With 3 rows, only position 2 hides its divider.
        if (position == itemCount - 1) {
            holder.binding.vLine.visibility = View.GONE
        } else {
            holder.binding.vLine.visibility = View.VISIBLE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates the binding through its static inflate method
        val binding = DeliverProductInfoBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }
}
