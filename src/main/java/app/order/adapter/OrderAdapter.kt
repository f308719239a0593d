/*
 * Shows a list of orders. Each row has remarks, formatted creation time, clerk, source and a
 * nested RecyclerView of the order's products, fed by an OrderProductAdapter. Child adapters are
 * cached in productAdapters by row position, and the nested lists are held in recyclerViews by
 * order id; both are filled during binding. onDetachedFromRecyclerView drops the listener and
 * nulls every cached adapter while keeping its key. It then detaches the adapters of the nested
 * lists and forgets those lists.
 */
package app.order.adapter

import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShopTableTurnProductItemBinding
import app.lan.sync.CommonUtils
import app.order.viewmodel.SelectedTransferViewModel
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.SourceEnum
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder
import com.dramelio.recoposorder.mvvm.view.util.FormatUtil

class OrderAdapter(
    var listener: SelectedTransferViewModel?
) : BindingListAdapter<OrderDto>(object : DiffUtil.ItemCallback<OrderDto>() {
    /**
     * An order counts as the same item only when both its id and its createTime match.
     */
    override fun areItemsTheSame(oldItem: OrderDto, newItem: OrderDto): Boolean {
        return oldItem.id == newItem.id && oldItem.createTime == newItem.createTime
    }

    override fun areContentsTheSame(oldItem: OrderDto, newItem: OrderDto): Boolean {
        return oldItem == newItem
    }
}) {
    // 存储商品适配器的SparseArray，用于缓存每个订单项对应的商品适配器
    val productAdapters = SparseArray<OrderProductAdapter>()

    // 存储正在显示的RecyclerView的Map，用于记录订单ID与RecyclerView的映射关系
    val recyclerViews = LinkedHashMap<String, RecyclerView>()
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder = holder as BindingViewHolder<ShopTableTurnProductItemBinding>
        val binding = bindingHolder.binding
        val info = getItem(position)

        // 显示或隐藏备注信息
        val notEmpty = !TextUtils.isEmpty(info.remarks)
        if (!notEmpty) {
            binding.remarkLayout.visibility = View.GONE
        } else {
            binding.remarkLayout.visibility = View.VISIBLE
            binding.remarkText.text = info.remarks
        }

        // 设置订单时间
        binding.orderTimeText.text = FormatUtil.formatDate(info.createTime)

        // 设置营业员信息
        val builder = StringBuilder()
        // For channelType 7 the clerk text is label + customerName + "(" + take-away suffix + ")".
        // All other channels show userName after the label.
        val clerkText = builder.append(CommonUtils.getStringRes(R.string.order_clerk_label))
            .append((if (info.channelType == 7) {
                info.customerName + "(" + CommonUtils.getStringRes(R.string.take_away_shopper) + ")"
            } else {
                info.userName
            }))
        binding.orderClerkText.text = clerkText.toString()

        // 设置订单来源
        binding.orderSourceText.text = CommonUtils.getStringRes(R.string.order_source_label) +
                SourceEnum.getSourceNameByChannelType(info.channelType)

        // 添加或更新商品列表
        val id = info.id
        // Records the nested list under the order id so that detach can clear its adapter. A later
        // bind of the same id replaces the entry.
        recyclerViews[id] = binding.productList
        var adapter: OrderProductAdapter?
        if (productAdapters.indexOfKey(position) >= 0) {
            adapter = productAdapters[position]
            if (adapter == null) {
                adapter = OrderProductAdapter(listener!!)
                productAdapters.append(position, adapter)
            }
        } else {
            adapter = OrderProductAdapter(listener!!)
            productAdapters.append(position, adapter)
        }
        binding.productList.adapter = adapter
        val products = info.products

        // 设置商品列表适配器的订单信息
        adapter.order = info
        adapter.submitList(products)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            ShopTableTurnProductItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }


    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        listener = null
        val productAdapterArraySize = productAdapters.size() // 商品适配器数组的大小

        // 清理商品适配器数组
        if (productAdapterArraySize > 0) {
            for (i in 0 until productAdapterArraySize) {
                val key = productAdapters.keyAt(i)
                val productAdapter = productAdapters.valueAt(i)
                // Values are replaced with null rather than removed, so the keys stay and
                // onBindViewHolder's null branch builds fresh adapters for them.
                productAdapters.put(key, null)
            }
        }

        // 清理正在显示的RecyclerView
        for ((key, value) in recyclerViews) {
            value.adapter = null
        }

        // 清空RecyclerView的参照列表
        recyclerViews.clear()
    }

}
