/*
 * Shows products that exceed available stock. Each row lists the product name with its default
 * spec name, the available quantity, the requested count, its formatted options, and optional
 * remarks and gift reason. A row tap goes to a TypedItemClickListener with type 0.
 */
package app.order.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.OutOfStockProductItemBinding
import app.lan.sync.OrderHelper
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.OverflowProduct
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder

class OutOfStockAdapter :
    app.order.adapter.BindingListAdapter<OverflowProduct>(object :
        DiffUtil.ItemCallback<OverflowProduct>() {
        override fun areItemsTheSame(oldItem: OverflowProduct, newItem: OverflowProduct): Boolean {
            // The product count and available quantity are part of identity, so a change to either
            // replaces the row instead of updating it.
            return oldItem.product.id == newItem.product.id && oldItem.product.count == newItem.product.count && oldItem.availableSale == newItem.availableSale
        }

        override fun areContentsTheSame(
            oldItem: OverflowProduct,
            newItem: OverflowProduct
        ): Boolean {
            return oldItem == newItem
        }

    }) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return BindingViewHolder(
            OutOfStockProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as BindingViewHolder<OutOfStockProductItemBinding>
        val bean = getItem(position)
        // The default spec name is appended with no separator, for example "Latte" and "Large"
        // give "LatteLarge"; with no default spec nothing is appended.
        val defaultSpecs = BeanUtil.getDefaultSpecs(bean.product.specs)

        val s = defaultSpecs?.name ?: ""

        viewHolder.binding.tvCount.text = bean.product.name + s
        // The available quantity goes into tvAction and the requested count into tvName, whatever
        // those view names suggest.
        viewHolder.binding.tvAction.text = bean.availableSale.toString()
        viewHolder.binding.tvName.text = bean.product.count.toString()

        viewHolder.binding.tvStatus.text =
            OrderHelper.formatProductOptions(bean.product)

        // Empty or null remarks hide their line entirely, so the row does not keep blank space.
        if (TextUtils.isEmpty(bean.product.remarks)) {
            viewHolder.binding.tvHint.visibility = View.GONE
        } else {
            viewHolder.binding.tvHint.visibility = View.VISIBLE
            viewHolder.binding.tvHint.text = bean.product.remarks
        }

        // The gift reason is shown in tvPrice, and only when it is not empty.
        if (TextUtils.isEmpty(bean.product.giveCause)) {
            viewHolder.binding.tvPrice.visibility = View.GONE
        } else {
            viewHolder.binding.tvPrice.visibility = View.VISIBLE
            viewHolder.binding.tvPrice.text = bean.product.giveCause
        }
        viewHolder.binding.clRoot.setOnClickListener(
            TypedItemClickListener(
                this,
                viewHolder,
                bean,
                position,
                0,
            )
        )
    }

}
