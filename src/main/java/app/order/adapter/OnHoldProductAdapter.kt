/*
 * Lists the products of an order in a held-order view. Each row shows the name joined with the
 * default spec name, the count and the options. Remarks and give cause appear only when non-empty,
 * and an on-hold icon appears when isOnHold equals 1. Every row gets a TableItemClickListener
 * built with this adapter, the holder, the product, its position and a fixed 1. The diff callback
 * never matches items, so each new list rebinds every row.
 */
package app.order.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemProductOnHoldBinding
import app.lan.sync.OrderHelper
import com.dramelio.recoposorder.mvvm.model.bean.order.Product
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder

/**
 * 在挂单列表中显示商品的适配器，继承自通用列表适配器，处理商品信息的展示和交互。
 */
class OnHoldProductAdapter : BindingListAdapter<Product>(object : DiffUtil.ItemCallback<Product>() {
    // 判断两个商品是否为同一项目（这里始终返回false）
    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
        // Returning false makes DiffUtil treat every old and new product as different items. A new
        // list is therefore applied as removals and insertions, and areContentsTheSame is never
        // reached.
        return false
    }

    // 判断两个商品内容是否相同，直接比较对象引用
    override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
        return oldItem === newItem
    }
}) {
    /**
     * 创建视图持有者，使用 ItemProductOnHoldBinding 进行数据绑定。
     * @param parent 父视图组
     * @param viewType 视图类型
     * @return 配置好的 BindingViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProductOnHoldBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    /**
     * 绑定数据到视图持有者，处理商品详情展示和点击事件。
     * @param holder 视图持有者
     * @param position 项目位置索引
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder = holder as BindingViewHolder<*>
        val binding = bindingHolder.binding as ItemProductOnHoldBinding
        // 获取当前位置的商品数据
        val product = getItem(position)

        // 取出规格
        var specs: Specs? = BeanUtil.getDefaultSpecs(product.specs)

        var specsName = ""
        // With no default spec the product name stands alone. Otherwise the two are joined without
        // a separator, so "Tea" and "Large" give "TeaLarge".
        if (specs != null) {
            specsName = specs.name ?: ""
        }
        // 设置商品名称（基础名称 + 规格名称）
        binding.tvProductName.setText(product.name + specsName)
        // 设置商品数量
        binding.tvCount.setText(product.count.toString())
        // 设置商品选项信息
        binding.tvOptionInfo.setText(OrderHelper.formatProductOptions(product))

        // 处理备注信息的显示
        val visibility: Boolean = TextUtils.isEmpty(product.remarks)
        // TextUtils.isEmpty is true for null or "", and either hides the view. The give cause
        // below follows the same rule.
        if (visibility) {
            binding.tvRemarks.visibility = View.GONE
        } else {
            binding.tvRemarks.visibility = View.VISIBLE
            binding.tvRemarks.text = product.remarks
        }

        // 处理赠送原因的显示
        val `value`: Boolean = TextUtils.isEmpty(product.giveCause)
        if (`value`) {
            binding.tvGiveCause.visibility = View.GONE
        } else {
            binding.tvGiveCause.visibility = View.VISIBLE
            binding.tvGiveCause.text = product.giveCause
        }

        // 设置挂单图标的显示状态，根据商品挂单状态
        val isOnHold: Int = product.isOnHold
        // Any value other than 1 hides the icon with INVISIBLE, which keeps its space so the row
        // layout does not shift.
        if (isOnHold == 1) {
            binding.onHoldIcon.visibility = View.VISIBLE
        } else {
            binding.onHoldIcon.visibility = View.INVISIBLE
        }

        // 为列表项设置点击监听器，传递适配器、视图持有者和当前商品
        binding.root.setOnClickListener(
            TableItemClickListener(
                this,
                bindingHolder,
                product,
                position,
                1
            )
        )
    }
}
