/*
 * Lists products that can be refunded. Each row shows the name with its default spec, the options,
 * the remaining count, the chosen refund reason and a refund or cancel button. Refund state for
 * each product is held in RefundViewModel and looked up through findProductProxy on every bind, so
 * the button and reason come from the view model, not from the item. Clicks go to a
 * RefundProductClickListener that receives this adapter, the holder, the item and the bound
 * position.
 */
package app.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RefundProductItemBinding
import app.lan.sync.CommonUtils
import app.lan.sync.OrderHelper
import app.lan.sync.Preconditions
import app.order.viewmodel.RefundViewModel
import app.util.StringUtil
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.RefundProduct
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder
import kotlin.jvm.internal.Ref

/**
 * The view model is kept for the adapter's lifetime and read on every bind.
 */
class RefundProductAdapter(val viewModel: RefundViewModel) :
    BindingListAdapter<RefundProduct>(diffCallback2) {

    companion object {
        val diffCallback2 = object : DiffUtil.ItemCallback<RefundProduct>() {
            override fun areItemsTheSame(oldItem: RefundProduct, newItem: RefundProduct): Boolean {
                // Identity matching combined with contents that are always false means every kept
                // item is rebound on each submit, which reads the view model's refund state again.
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: RefundProduct, newItem: RefundProduct): Boolean =
                false
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<RefundProductItemBinding>
        val item = currentList[position]
        val product = item.product

        // The default spec name is appended directly to the product name, so "Tea" with spec
        // "Large" shows "TeaLarge"; with no default spec nothing is added.
        val spec = BeanUtil.getDefaultSpecs(product.specs)?.name ?: ""
        holder.binding.productNameText.text = product.name + spec
        val options = OrderHelper.formatProductOptions(product)
        holder.binding.productOptionText.text = options
        // Shows count minus the quantity already refunded on the product: 3 ordered with 1
        // refunded shows 2.
        holder.binding.productAmountText.text = (product.count - product.refundQuantity).toString()

        // Without a proxy the reason is empty and the quantity is 0, so the row shows the refund
        // button and hides the reason.
        val refundReason = viewModel.findProductProxy(item)?.refundReason ?: ""

        holder.binding.refundReasonText.text = "*$refundReason*"
        //默认隐藏退货原因
        val refundQunatity = viewModel.findProductProxy(item)?.refundQuantity ?: 0
        holder.binding.refundReasonText.visibility =
            if (StringUtil.isEmpty(refundReason) || refundQunatity == 0) View.GONE else View.VISIBLE

        // A quantity of 0 means no refund is pending and shows the refund label in the primary
        // style; any other value shows the cancel label in blue with white text. Both branches set
        // text, background and colour because holders are recycled.
        if (refundQunatity == 0) {
            holder.binding.refundOrCancelText.text =
                CommonUtils.getStringRes(R.string.refund_product)
            holder.binding.refundOrCancelText.setBackgroundResource(R.drawable.shape_btn_primary_round_8)
            Preconditions.setTextColorRes(holder.binding.refundOrCancelText, R.color.text_3)
        } else {
            holder.binding.refundOrCancelText.text =
                CommonUtils.getStringRes(R.string.cancel_refund_product)
            holder.binding.refundOrCancelText.setBackgroundResource(R.drawable.shape_btn_blue_round_8)
            Preconditions.setTextColorRes(holder.binding.refundOrCancelText, R.color.white)
        }
        //短时间内快速点击两次退菜，不响应第二次点击事件
        holder.binding.refundOrCancelText.setOnClickListener(
            RefundProductClickListener(Ref.LongRef(), 500L, this, holder, item, position)
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates the binding through its static inflate method
        val binding = RefundProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }
}
