/*
 * Shows one row per reminder order: the wrapped order's time, clerk and source, plus a nested list
 * of only its reminderProducts. Each bind hands the wrapped order to the layout as a binding
 * variable. It also creates a fresh FoodDeliverReminderProductAdapter with a ReminderToggleAction
 * that receives that nested adapter and this one. The diff callback never matches items, so every
 * submitted list rebinds all rows.
 */
package app.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractFoodDeliverBinding
import app.lan.sync.CommonUtils
import app.order.viewmodel.FoodDeliverReminderViewModel
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.order.FoodDeliverReminderOrder
import com.dramelio.recoposorder.mvvm.model.dao.dto.SourceEnum
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder
import com.dramelio.recoposorder.mvvm.view.util.FormatUtil
import com.dramelio.recoposorder.mvvm.view.util.extensions.bindList

/**
 * 订单提醒列表适配器
 * 
 * 展示订单提醒数据列表，绑定订单时间、服务员信息、订单来源和提醒商品。
 */
class ReminderOrderAdapter(function: FoodDeliverReminderViewModel) : BindingListAdapter<FoodDeliverReminderOrder>(
    object : DiffUtil.ItemCallback<FoodDeliverReminderOrder>() {
    /**
     * Returning false means no row is ever matched to an old one, so areContentsTheSame below is
     * never consulted.
     */
    override fun areItemsTheSame(oldItem: FoodDeliverReminderOrder, newItem: FoodDeliverReminderOrder): Boolean {
        // true的话走DIFF会判定为同一个item，不会刷新
        return false
    }

    override fun areContentsTheSame(oldItem: FoodDeliverReminderOrder, newItem: FoodDeliverReminderOrder): Boolean {
        return oldItem === newItem
    }
}) {
    // This is the non-null view model given at construction, and this class only stores it.
    val callback: FoodDeliverReminderViewModel

    init {
        callback = function
    }

    /**
     * 创建视图持有者。
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AbstractFoodDeliverBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    /**
     * 获取视图绑定，设置订单提醒信息。
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val bindingHolder = holder as BindingViewHolder<*>
        val binding = bindingHolder.binding as AbstractFoodDeliverBinding

        // 获取当前位置的订单提醒数据
        val order = getItem(position)
        // Layout expressions receive the inner order here. The texts below are then set directly
        // from the same object.
        binding.setOrder(order.order)

        // 格式化订单创建时间为可读格式
        binding.timeView.text = FormatUtil.formatDate(order.order.createTime)

        // 设置服务员信息，外卖订单显示顾客名称+外卖购物者标识
        binding.clerkView.text = CommonUtils.getStringRes(R.string.order_clerk_label) + (if (order.order.channelType == 7) order.order.customerName + "(" + CommonUtils.getStringRes(R.string.take_away_shopper) + ")" else order.order.userName)

        // 设置订单来源信息，根据渠道类型映射可读名称
        binding.sourceView.text = (CommonUtils.getStringRes(R.string.order_source_label)
                + SourceEnum.getSourceNameByChannelType(order.order.channelType))

        // 初始化订单项列表适配器，绑定提醒商品数据
        val setAdapter = FoodDeliverReminderProductAdapter()
        // Because a new nested adapter is created on each bind, a recycled row drops the previous
        // order's product list.
        binding.orderList.setAdapter(setAdapter)
        // The nested list is filled from the wrapper's reminderProducts, not from the inner order.
        setAdapter.bindList(order.reminderProducts)
        setAdapter.setBindListener(ReminderToggleAction(setAdapter, this) )
    }

}
