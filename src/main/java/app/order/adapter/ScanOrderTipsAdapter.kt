/*
 * Lists ordered products for a scan-order confirmation, showing each product's name, options,
 * remark and gift reason. The orderType given at construction decides whether a row also shows an
 * available-sale figure and the ordered count. Both are hidden for types 0 and 1 and shown for
 * type 2, where the figure is looked up in the global AppState.confirmOption. Row clicks go to
 * ProductClickListener2 with the row's product and position.
 */
package app.order.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScanConfirmTipsBaseBinding
import app.lan.sync.OrderHelper
import app.state.AppState
import com.dramelio.recoposorder.mvvm.model.bean.order.Product
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder

class ScanOrderTipsAdapter(var orderType: Int) :
    BindingListAdapter<Product>(object : DiffUtil.ItemCallback<Product>() {
        /**
         * Apart from id, a change in count or final price makes DiffUtil treat the row as a
         * different item.
         */
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
            // 1. 先判断是否是同一商品（核心标识）
            if (oldItem.id != newItem.id) return false
            if (oldItem.count != newItem.count) return false
            if (oldItem.finalPrice != newItem.finalPrice) return false
            return true
        }

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem == newItem
        }
    }) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: ScanConfirmTipsBaseBinding = ScanConfirmTipsBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val holder = viewHolder as BindingViewHolder<*>
        val binding = holder.binding as ScanConfirmTipsBaseBinding

        val product = getItem(position)


        val defaultSpecs = BeanUtil.getDefaultSpecs(product.specs)

        // The default spec's name is appended directly to the product name, or nothing when there
        // is no default spec.
        binding.tvPrice.text = (product.name + (defaultSpecs?.name ?: ""))
        // Any other orderType sets neither view, so both keep whatever visibility the layout or a
        // previous bind left.
        if (orderType in 0..1) {
            binding.tvNote.visibility = View.GONE
            binding.tvTitle.visibility = View.GONE
        } else if (orderType == 2) {
            binding.tvNote.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.VISIBLE
            // Matching uses product equality. When there is no match or confirmOption is null, p
            // is null and the note reads "null".
            val p =
                AppState.confirmOption?.scanOrderSelloutProducts?.firstOrNull { it.product == product }
            // availableSale comes from the first sellout entry whose product equals this row's
            // product.
            binding.tvNote.text = p?.availableSale.toString()
            binding.tvTitle.text = product.count.toString()
        }

        binding.tvQuantity.text = OrderHelper.formatProductOptions(product)
        // Both branches set visibility because recycled rows may keep a previous product's state;
        // the gift reason below works the same way.
        if (TextUtils.isEmpty(product.remarks)) binding.tvWarning.visibility =
            View.GONE
        else {
            binding.tvWarning.visibility = View.VISIBLE
            binding.tvWarning.text = product.remarks
        }
        if (TextUtils.isEmpty(product.giveCause)) binding.tvDesc.visibility =
            View.GONE
        else {
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvDesc.text = product.giveCause
        }

        binding.clContent.setOnClickListener(ProductClickListener2(this, holder, product, position))
    }
}
