/*
 * Lists the orders of a table, one row per OrderDto, each showing remark, order time, who placed
 * it, its source and a nested list of its products. Every row gets a child OrderProductAdapter2
 * cached in childAdapters by row position, so rebinding the same position reuses that adapter and
 * only resubmits the order's products. On every bind the child adapter is given a
 * ProductRefundClickHandler that holds this adapter and the order being bound.
 */
package app.order.adapter

import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractShopTableOrderDetailsBinding
import app.binding.RefundItemBinding
import app.lan.sync.CommonUtils
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.order.Product
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.SourceEnum
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder
import com.dramelio.recoposorder.mvvm.view.util.FormatUtil

/**
 * 订单详情adapter
 */
open class OrderDetailsAdapter : BindingListAdapter<OrderDto>(object :
    DiffUtil.ItemCallback<OrderDto>() {
    override fun areItemsTheSame(oldItem: OrderDto, newItem: OrderDto): Boolean {
        // Orders match through OrderDto's own equals.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: OrderDto,
        newItem: OrderDto
    ): Boolean {
        // Always false, so every order kept across a submit is rebound and its child product list
        // is submitted again.
        return false
    }
}) {

    // Keyed by adapter position, not by order. After rows move, a position's cached child adapter
    // is reused for whichever order now sits there; order and products are reassigned on every
    // bind, so the shown data follows the current item.
    val childAdapters = SparseArray<OrderProductAdapter2>()

    // Nullable callback taking the tapped view, the product row's binding, the product, the
    // order's index and an extra string. It stays null until a caller assigns it.
    var onProductAction: ((v: View, pBinding: RefundItemBinding, product: Product, orderIndex: Int, extra: String)->Unit)? = null

    override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, position: Int) {
        // Each order row hosts a nested product list. Its adapter is editable unless this is a
        // RefundProductItem.
        val holder = holder1 as BindingViewHolder<AbstractShopTableOrderDetailsBinding>
        val item = currentList[position]

        // 备注
        val isEmpty = TextUtils.isEmpty(item.remarks)
        // Both visibility states are set because the holder may have been recycled from a row that
        // had a remark.
        if (isEmpty) {
            holder.binding.llRemark.visibility = View.GONE
        } else {
            holder.binding.llRemark.visibility = View.VISIBLE
            holder.binding.tvRemark.text = item.remarks
        }

        // 下单时间
        holder.binding.tvOrderTime.text = FormatUtil.formatDate(item.createTime)

        // 下单人
        val clerk = StringBuilder().append(CommonUtils.getStringRes(R.string.order_clerk_label))
            .append(if (item.channelType == 7) {
                "${item.customerName}(${CommonUtils.getStringRes(R.string.take_away_shopper)})"
            } else item.userName).toString()

        // For channelType 7 the clerk text is the customer name followed by the take-away shopper
        // label in brackets; every other channel shows userName after the clerk label.
        holder.binding.tvOrderClerk.text = clerk
        // 下单来源
        val source = StringBuilder().append(CommonUtils.getStringRes(R.string.order_source_label))
            .append(SourceEnum.getSourceNameByChannelType(item.channelType)).toString()
        // The source name is looked up in SourceEnum by the same channelType.
        holder.binding.tvOrderSource.text = source

        var orderProductAdapter: OrderProductAdapter2
        // A new child adapter is created when no entry exists for that key, or its entry is null.
        if (childAdapters.indexOfKey(position) < 0) {
            orderProductAdapter = OrderProductAdapter2(this !is RefundProductItem)
            childAdapters.append(position, orderProductAdapter)
        } else if (childAdapters[position] == null) {
            orderProductAdapter = OrderProductAdapter2(this !is RefundProductItem)
            childAdapters.append(position, orderProductAdapter)
        } else {
            orderProductAdapter = childAdapters[position]
        }
        // The cached child adapter keeps its previous list, so submitList below diffs against
        // whatever this position last showed.
        holder.binding.rvOrderProducts.adapter = orderProductAdapter
        // 设置item
        orderProductAdapter.order = item
        orderProductAdapter.submitList(item.products)

        // Set anew on each bind so the handler always holds the order currently bound at this
        // position.
        orderProductAdapter.setBindListener(ProductRefundClickHandler(this, item))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflates the binding through its static inflate method
        val binding = AbstractShopTableOrderDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

}
