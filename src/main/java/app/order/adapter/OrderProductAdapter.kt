/*
 * Binds the products of one order into detail rows showing name with default spec, remaining
 * quantity, original price, options, remarks and give cause. OrderAdapter creates one of these per
 * order row, then sets order and submits the product list. Clicks on the image and the delete icon
 * go to listener objects that receive the holder, this adapter and the product. Detaching from its
 * RecyclerView clears the SelectedTransferViewModel reference.
 */
package app.order.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShopTableTurnProductOrderDetailItemBinding
import app.lan.sync.CommonUtils
import app.lan.sync.OrderHelper
import app.order.viewmodel.SelectedTransferViewModel
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.order.Product
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder

class OrderProductAdapter(
    var listener: SelectedTransferViewModel?
) : BindingListAdapter<Product>(object : DiffUtil.ItemCallback<Product>() {
    /**
     * The identity check includes count, so a change of count is treated as a removed and inserted
     * item rather than an updated one.
     */
    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
        return oldItem.id == newItem.id && oldItem.count == newItem.count
    }

    override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
        return oldItem == newItem
    }
}) {
    var order: OrderDto? = null
        set(value) {
            field = value
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder =
            holder as BindingViewHolder<ShopTableTurnProductOrderDetailItemBinding>
        val binding = bindingHolder.binding
        val info = getItem(position)

        // 设置商品名称和规格
        val specs = BeanUtil.getDefaultSpecs(info.specs)
        var specText = specs?.name
        if (specText == null) specText = ""
        binding.priceText.text = info.name + specText

        // 设置数量
        binding.optionText.text = (info.count - info.refundQuantity).toString()

        // 设置商品原价
        var originalPrice = 0.0 // 原价
        // Packets show their own price. Other products show the default spec's price, or 0.0 when
        // there is no default spec.
        if (info.isPacket) {
            originalPrice = info.price
        } else if (specs != null) {
            originalPrice = specs.price
        }
        // Produces text of the form "(" + label + price + ")", with the Double written by
        // StringBuilder.append, for example 12.5 or 0.0.
        binding.nameText.text = StringBuilder()
            .append("(").append(
                CommonUtils.getStringRes(R.string.shop_table_order_detail_original_price)
            ).append(originalPrice).append(")")
            .toString()

        // 设置商品选项信息
        binding.discountText.text = OrderHelper.formatProductOptions(info)
        binding.totalText.text = "0"

        // 设置备注和赠送原因
        if (TextUtils.isEmpty(info.remarks)) {
            binding.subtotalText.visibility = View.GONE
        } else {
            binding.subtotalText.visibility = View.VISIBLE
            binding.subtotalText.text = info.remarks
        }
        if (TextUtils.isEmpty(info.giveCause)) {
            binding.quantityText.visibility = View.GONE
        } else {
            binding.quantityText.visibility = View.VISIBLE
            binding.quantityText.text = info.giveCause
        }

        // 设置分割线
        if (position == itemCount - 1) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }

        // 设置点击事件处理
        binding.productImage.setOnClickListener(
            QuantityClickListener(
                bindingHolder,
                this,
                info
            )
        )
        binding.deleteIcon.setOnClickListener(
            OrderItemClickListener(
                bindingHolder,
                info,
                this
            )
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            ShopTableTurnProductOrderDetailItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    // Runs when the nested RecyclerView drops this adapter, for example during OrderAdapter's
    // detach cleanup.
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        listener = null
    }

}
