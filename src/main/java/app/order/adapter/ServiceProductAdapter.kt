/*
 * Renders one product line of an order, as used by OrderListAdapter for each order's products.
 * Each row shows the name with the default spec name, the prepared count string and the options.
 * Remarks and give cause appear only when non-empty. The on-hold icon is shown for isOnHold equal
 * to 2, unlike OnHoldProductAdapter, which tests for 1. Each row gets a ProductClickListener with
 * this adapter, the holder, the product and the bind-time position, and the diff callback never
 * matches items.
 */
package app.order.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ServiceProductBaseBinding
import app.lan.sync.OrderHelper
import com.dramelio.recoposorder.mvvm.model.bean.order.Product
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder

class ServiceProductAdapter : BindingListAdapter<Product>(object : DiffUtil.ItemCallback<Product>() {
    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
        // true的话走DIFF会判定为同一个item，不会刷新
        return false
    }

    override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
        return oldItem === newItem
    }
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ServiceProductBaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return BindingViewHolder(binding)
    }

    // The count text comes from finalCountStr as given, not from count, so its format is whatever
    // the product supplies.
    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
        val bindingHolder = holder as BindingViewHolder<*>
            val binding = bindingHolder.binding as ServiceProductBaseBinding

            // 获取当前位置的订单的商品项
            val `val` = getItem(position)

            // 查找选中的规格信息
            var specs: Specs? = BeanUtil.getDefaultSpecs(`val`.getSpecs())


            // 规格名为空时显示空字符串
            var specsName = ""
            // A missing spec and a spec with a null name both add nothing, so "Rice" stays "Rice".
            // Otherwise the spec name is appended with no separator.
            if (specs != null) {
                specsName = specs.name ?: ""
            }

            // 设置商品名称显示
            binding.tvProductName.text = `val`.name + specsName
            // 设置商品数量显示
            binding.tvCount.text = `val`.finalCountStr
            // 设置商品选项信息显示（格式化后的选项描述）
            binding.tvOptionInfo.text = OrderHelper.formatProductOptions(`val`)
            // 根据备注信息是否为空和文本内容决定显示/隐藏备注字段
            val visibility = TextUtils.isEmpty(`val`.remarks)
            // isEmpty covers both null and "". Every branch sets visibility, so recycled rows do
            // not keep a previous item's remarks or give cause.
            if (visibility) {
                binding.tvRemarks.visibility = View.GONE
            } else {
                binding.tvRemarks.visibility = View.VISIBLE
                binding.tvRemarks.text = `val`.remarks
            }
            // 根据赠送原因字段是否为空和文本内容决定显示/隐藏赠送原因
            val boolean = TextUtils.isEmpty(`val`.giveCause)
            if (boolean) {
                binding.tvGiveCause.visibility = View.GONE
            } else {
                binding.tvGiveCause.visibility = View.VISIBLE
                binding.tvGiveCause.text = `val`.giveCause
            }
            // 根据挂单状态决定图标显示或隐藏
            val isOnHold = `val`.isOnHold
            // Only 2 shows the icon. 0, 1 or any other value leaves it INVISIBLE, keeping its
            // space.
            if (isOnHold == 2) {
                binding.onHoldIcon.visibility = View.VISIBLE
            } else {
                binding.onHoldIcon.visibility = View.INVISIBLE
            }
            // 设置点击事件监听
            binding.root.setOnClickListener(
                ProductClickListener(
                    this,
                    bindingHolder,
                    `val`,
                    position
                )
            )
        }


}
