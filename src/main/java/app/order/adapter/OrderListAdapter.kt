/*
 * Shows one row per order with its creation time, clerk, source and a nested list of the order's
 * products. Each bind creates a fresh ServiceProductAdapter for that row and fills it with the
 * order's products. It then registers a HoldToggleClickListener that receives both the nested
 * adapter and this one. The view model passed in is only stored as callback.
 */
package app.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractProductServiceBinding
import app.lan.sync.CommonUtils
import app.order.viewmodel.OrderListViewModel
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto
import com.dramelio.recoposorder.mvvm.model.dao.dto.SourceEnum
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder
import com.dramelio.recoposorder.mvvm.view.util.FormatUtil
import com.dramelio.recoposorder.mvvm.view.util.extensions.bindList

/**
 * 订单列表适配器
 * 
 * 展示订单列表项，设置商品列表的绑定监听。
 */
class OrderListAdapter(function: OrderListViewModel) : BindingListAdapter<OrderDto>(object : DiffUtil.ItemCallback<OrderDto>() {
    /**
     * Because items never match, any new list rebinds all rows, which also rebuilds every nested
     * product list.
     */
    override fun areItemsTheSame(oldItem: OrderDto, newItem: OrderDto): Boolean {
        // true的话走DIFF会判定为同一个item，不会刷新
        return false
    }

    override fun areContentsTheSame(oldItem: OrderDto, newItem: OrderDto): Boolean {
        return oldItem === newItem
    }
}) {
    // @JvmField exposes callback to Java as a plain field. It is typed nullable even though the
    // constructor requires a non-null value.
    @JvmField
    val callback: OrderListViewModel? = function

    /**
     * 创建订单列表项的视图持有者。
     */
    override fun onCreateViewHolder(parent: ViewGroup, ViewType: Int): RecyclerView.ViewHolder {
        val binding = AbstractProductServiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return BindingViewHolder(binding)
    }

    /**
     * 获取视图绑定，设置订单信息。
     */
    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
        val bindingHolder = holder as BindingViewHolder<*>
            val binding = bindingHolder.binding as AbstractProductServiceBinding

            // 获取当前位置的订单数据
            val `val` = getItem(position)
            // For the clerk, channelType 7 shows customerName followed by the take_away_shopper
            // string in brackets, and any other value shows userName. The source text maps
            // channelType through SourceEnum.
            binding.timeView.text = FormatUtil.formatDate(`val`.createTime)

            // 设置服务员信息（处理外卖场景的特殊显示）
            binding.clerkView.text = CommonUtils.getStringRes(R.string.order_clerk_label) + (if (`val`.channelType == 7)
                `val`.customerName + "(" + CommonUtils.getStringRes(R.string.take_away_shopper) + ")"
            else
                `val`.userName)

            // 设置订单来源信息（根据渠道类型映射名称）
            binding.sourceView.text = (CommonUtils.getStringRes(R.string.order_source_label) + SourceEnum.getSourceNameByChannelType(`val`.channelType))

            val setAdapter = ServiceProductAdapter()
            binding.orderList.setAdapter(setAdapter)
            val products = `val`.products

            setAdapter.bindList(products)
            setAdapter.setBindListener(HoldToggleClickListener(setAdapter, this))

        }
}
