/*
 * Shows the products chosen in a combo. An item whose id is null or empty is a placeholder row
 * that shows only the add icon. Real rows show the name with the first spec in brackets, the
 * formatted options and an "xN" count above 1, plus a delete icon only while mode equals CONTENT.
 * Each bind attaches three click listeners, on the delete icon, the add icon and the whole row,
 * whether or not those views are visible. The diff identifies items by id plus count and compares
 * contents with equals.
 */
package app.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ComboProductItemBinding
import app.lan.sync.OrderHelper
import com.dramelio.recoposorder.mvvm.model.bean.order.Product
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder
import com.dramelio.recoposorder.mvvm.view.util.extensions.setOnSafeClickListener

/**
 * 套餐商品列表适配器，继承自通用绑定列表适配器，使用 Product 作为数据模型。
 */
class ComboProductAdapter : BindingListAdapter<Product>(object : DiffUtil.ItemCallback<Product>() {
    // 比较两个项目是否为同一个对象，比较商品ID和数量
    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
        return oldItem.id == newItem.id && oldItem.count == newItem.count
    }

    // 比较两个项目内容是否相同，这里比较对象是否相等
    override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
        return oldItem == newItem
    }
}) {
    // CONTENT is 0 and mode starts there. Any other value hides the delete icon on real rows, and
    // a change to mode only reaches rows bound after it.
    val CONTENT: Int = 0

    var mode: Int = CONTENT

    /**
     * 创建新的视图持有者（ViewHolder）。
     * @param parent 父视图
     * @param viewType 视图类型
     * @return BindingViewHolder 包含绑定对象的视图持有者
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ComboProductItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    /**
     * 绑定数据到视图持有者。
     * @param holder 视图持有者（已转换为 BindingViewHolder 使用）
     * @param position 数据位置
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder = holder as BindingViewHolder<ComboProductItemBinding>
        val binding = bindingHolder.binding

        // 获取当前位置的商品数据
        val requestCount = getItem(position)
        val quantity: Int = requestCount.count
        // Placeholder check: a null or "" id takes this branch, where all text views are hidden
        // and their text is not rewritten.
        if (requestCount.id.isNullOrEmpty()) {
            //添加套餐
            binding.deleteIcon.visibility = View.GONE
            binding.productNameText.visibility = View.GONE
            binding.quantityText.visibility = View.GONE
            binding.optionInfoText.visibility = View.GONE
            binding.addComboIcon.visibility = View.VISIBLE
        } else {
            //正常显示
            if (this.mode == CONTENT) {
                binding.deleteIcon.visibility = View.VISIBLE
            } else {
                binding.deleteIcon.visibility = View.GONE
            }
            binding.productNameText.visibility = View.VISIBLE
            // The first spec is shown in brackets; a product with an empty specs list shows only
            // its name.
            val firstSpec = requestCount.specs.firstOrNull()
            // For example, name "Burger" with first spec "Large" gives "Burger(Large)".
            binding.productNameText.text = if (firstSpec == null) "${requestCount.name}" else "${requestCount.name}(${firstSpec.name})"

            // Here quantityText carries the option text and optionInfoText carries the count. Null
            // or blank options hide quantityText again.
            binding.quantityText.visibility = View.VISIBLE
            val option = OrderHelper.formatProductOptions(requestCount)
            if (option == null || option.isBlank()) {
                binding.quantityText.setVisibility(View.GONE)
            } else {

                binding.quantityText.setText(option)
                binding.quantityText.setVisibility(View.VISIBLE)
            }


            // A count of 3 gives "x3". A count of 1 or less gives an empty string, which hides
            // optionInfoText.
            val countText = if (quantity > 1) "x$quantity" else ""
            if (!countText.isBlank()) {
                binding.optionInfoText.visibility = View.VISIBLE
                binding.optionInfoText.text = countText
            } else {
                binding.optionInfoText.visibility = View.GONE
            }
            binding.addComboIcon.visibility = View.GONE
        }

        // 设置点击事件

        binding.deleteIcon.setOnSafeClickListener(
            ProductVisibilityClickListener(
                this,
                bindingHolder,
                requestCount,
                position
            )
        )
        // The add listener is attached on real rows too, where its icon is hidden, and the delete
        // listener is likewise attached on placeholder rows.
        binding.addComboIcon.setOnSafeClickListener(
            ProductItemClickListener(
                this,
                bindingHolder,
                requestCount,
                position
            )
        )
        binding.rootLayout.setOnSafeClickListener(
            ProductClickAction(
                this,
                bindingHolder,
                requestCount,
                position
            )
        )
    }
}
