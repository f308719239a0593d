/*
 * Binds products to rows built from ProductGiveItemBinding, showing the product-and-spec name, the
 * formatted options, the count and a give-or-cancel label. The click action receives this adapter,
 * the holder, the product and its position, so it can act on that exact row.
 */
package app.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductGiveItemBinding
import app.lan.sync.CommonUtils
import app.lan.sync.OrderHelper
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.order.Product
import com.dramelio.recoposorder.mvvm.model.bean.order.getProductAndSpecDisPlayName
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder
import com.dramelio.recoposorder.mvvm.view.util.extensions.setOnSafeClickListener

/**
 * Rows of the give screen. A tap on the give-or-cancel text goes to bindListener (ProductClickAction2).
 */
class ProductGiveAdapter : BindingListAdapter<Product>(object : DiffUtil.ItemCallback<Product>() {
    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
        // Reference identity: a new list holding copies treats every row as new.
        return oldItem === newItem
    }

    override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
        // Always false, so a product kept by identity is still rebound and a changed isGive or
        // count redraws its label.
        return false
    }
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(ProductGiveItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<ProductGiveItemBinding>
        val product = getItem(position)
        holder.binding.tvProductName.text = product.getProductAndSpecDisPlayName()
        holder.binding.tvProductOptionInfo.text = OrderHelper.formatProductOptions(product)
        holder.binding.tvProductAmount.text = product.count.toString()
        // A given product offers to cancel the give; any other offers to give it.
        holder.binding.tvGiveOrCancel.text =
            CommonUtils.getStringRes(if (product.isGive != 0) R.string.cancel else R.string.give)
        // The position passed on is the one at bind time, captured together with the product.
        holder.binding.tvGiveOrCancel.setOnSafeClickListener(ProductClickAction2(this, holder, product, position))
    }
}
