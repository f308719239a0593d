/*
 * Renders the products of one order as swipeable rows, where only eligible rows allow a refund
 * action. On each bind, onBindViewHolder combines the shared order field with the product to
 * derive two flags, canRefund and isRefund. These flags pick the text colours, the quantity shown
 * and whether swiping is enabled. Both order and editable are read at bind time, so they must be
 * set before rows are bound, or the rows rebound after a change.
 */
package app.order.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RefundItemBinding
import app.lan.sync.CommonUtils
import app.lan.sync.OrderHelper
import app.lan.sync.Preconditions.setTextColorRes
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.order.Product
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder
import com.dramelio.recoposorder.mvvm.view.util.FormatUtil
import com.dramelio.recoposorder.mvvm.view.widget.TagItem

class OrderProductAdapter2(var editable: Boolean = true) :
    BindingListAdapter<Product>(object : DiffUtil.ItemCallback<Product>() {
        /**
         * Besides id, a change in count, refunded quantity, final price, gift flag or gift reason
         * makes DiffUtil treat the row as a different item. For example, the same id going from
         * count 2 to 3 is handled as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
            // 1. 先判断是否是同一商品（核心标识）
            if (oldItem.id != newItem.id) return false
            if (oldItem.count != newItem.count) return false
            if (oldItem.refundQuantity != newItem.refundQuantity) return false
            if (oldItem.finalPrice != newItem.finalPrice) return false
            if (oldItem.isGive != newItem.isGive) return false
            if (oldItem.giveCause != newItem.giveCause) return false

            return true
        }

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem == newItem
        }
    }) {
    // While null, canRefund and isRefund are both false, so every row is drawn grey and cannot be
    // swiped.
    var order: OrderDto? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: RefundItemBinding = RefundItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val holder = viewHolder as BindingViewHolder<*>
        val binding = holder.binding as RefundItemBinding
        val product = getItem(position)

        val defaultSpecs = BeanUtil.getDefaultSpecs(product.specs)
        val name = defaultSpecs?.name ?: ""

        // Needs order type 0, no settlement id, a zero close time and units left. For example,
        // count 3 with refundQuantity 1 leaves 2, so the row is refundable.
        val canRefund =
            if (order != null && order!!.orderType == 0) {
                order!!.settlementId.isNullOrBlank() && order!!.closeTime == 0L
                        && product.count - product.refundQuantity > 0
            } else {
                false
            }

        // Only order type 2 with a nonzero refunded quantity counts as a refund. Because canRefund
        // requires type 0, the two flags are never both true.
        val isRefund = if (product.refundQuantity == 0) {
            false
        } else if (order?.orderType == 2) {
            true
        } else {
            false
        }

        // Refund rows are red throughout, refundable rows use darker text with a lighter option
        // line, and all other rows are grey.
        @ColorRes val res: Int
        @ColorRes val optionRes: Int
        if (isRefund) {
            res = R.color.color_ff3232
            optionRes = R.color.color_ff3232
        } else {
            if (canRefund) {
                res = R.color.text_3
                optionRes = R.color.text_6
            } else {
                res = R.color.text_9
                optionRes = R.color.text_9
            }
        }

        binding.tvProductName.text = (product.name + name)
        setTextColorRes(binding.tvProductName, res)
        // Refund rows show the refunded quantity negated instead of the count, e.g. refundQuantity
        // 2 shows "-2".
        binding.tvProductAmount.text = if (isRefund) "-${product.refundQuantity}" else product.count.toString()
        setTextColorRes(binding.tvProductAmount, res)

        val gift = product.isGive == 1
        binding.tvProductPrice.text =
            if (gift)
                CommonUtils.getStringRes(R.string.give)
            else
                FormatUtil.formatAmount(product.finalPrice)
        setTextColorRes(binding.tvProductPrice, res)

        //商品默认估价
        val pro_price = if (product.isPacket) {
            product.price
        } else {
            defaultSpecs?.price ?: 0.0
        }
        binding.tvOriginalPrice.text =
            ("(" + CommonUtils.getStringRes(R.string.shop_table_order_detail_original_price) + pro_price + ")")

        setTextColorRes(binding.tvOriginalPrice, res)
        binding.tvProductOptionInfo.text = OrderHelper.formatProductOptions(product)
        setTextColorRes(binding.tvProductOptionInfo, optionRes)


        // Both branches set visibility because recycled views may keep a previous row's state; the
        // gift reason below works the same way.
        if (TextUtils.isEmpty(product.remarks)) binding.tvProductRemark.visibility =
            View.GONE
        else {
            binding.tvProductRemark.visibility = View.VISIBLE
            binding.tvProductRemark.text = product.remarks
        }
        if (TextUtils.isEmpty(product.giveCause)) binding.tvProductGiveReason.visibility =
            View.GONE
        else {
            binding.tvProductGiveReason.visibility =
                View.VISIBLE
            binding.tvProductGiveReason.text = product.giveCause
        }


        // Tags are added in a fixed order, pack before on-hold; with neither flag set the bar
        // receives an empty list.
        val tag_item: MutableList<TagItem> = ArrayList()
        //打包
        if (product.isTakeout == 1) {
            tag_item.add(
                TagItem(
                    CommonUtils.getStringRes(R.string.order_product_remark_pack),
                    R.drawable.bg_ordering_tag_yellow,
                )
            )
        }
        //划菜
        if (product.isOnHold == 1) {
            tag_item.add(
                TagItem(
                    CommonUtils.getStringRes(R.string.activity_main_order_on_hold),
                    R.drawable.bg_ordering_tag_on_hold
                )
            )
        }
        binding.tagBar.setStrings(tag_item)
        if (position == itemCount - 1) {
            binding.vLine.visibility = View.GONE
        } else {
            binding.vLine.visibility = View.VISIBLE
        }


        // Swiping needs both the row's refund eligibility and the adapter-wide editable flag. The
        // refund button's listener gets type 1 and the current position.
        binding.swipeLayout.setSwipeEnabled(canRefund && editable)
        binding.tvRefundProduct.setOnClickListener(TypedItemClickListener(this, holder, product, position, 1))

    }
}
