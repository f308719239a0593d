/*
 * Binds cart lines into rows. A split-line item shows only the llContent block. A product shows
 * its name plus the default spec name, its quantity, a price or give label, options, remarks, give
 * cause and pack or on-hold tags. Each bind attaches click listeners that receive this adapter,
 * the holder and the item. maxOrderable derives the highest quantity a line may hold from
 * StockManager spec limits, a 9999 cap and any matching AppState.overflowProducts entry.
 * onBindViewHolder uses it to tint the name red when the line's count is above that bound.
 */
package app.order.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CartProductItemBinding
import kotlin.jvm.internal.Ref
import app.lan.sync.CommonUtils
import app.lan.sync.OrderHelper
import app.lan.sync.Preconditions
import app.masterdevice.StockManager
import app.state.AppState
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.order.Product
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder
import com.dramelio.recoposorder.mvvm.view.util.FormatUtil
import com.dramelio.recoposorder.mvvm.view.widget.TagItem

class CartProductAdapter : BindingListAdapter<Product>(object : DiffUtil.ItemCallback<Product>() {
    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
        if (!oldItem.isSplitLine) {
            newItem.isSplitLine
        }
        return false
    }

    /**
     * Contents count as equal only for the very same Product instance, so an equal but separate
     * copy causes the row to rebind.
     */
    override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
        return oldItem === newItem
    }
}) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder = holder as BindingViewHolder<CartProductItemBinding>
        val binding = bindingHolder.binding
        val info = getItem(position)
        // Split-line items use the same layout but show only llContent. Everything below, except
        // the icon listener, applies to product rows only.
        if (info.isSplitLine) {
            binding.llContent.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.GONE
        } else {
            binding.llContent.visibility = View.GONE
            binding.layoutBottom.visibility = View.VISIBLE
            // 获取规格名称，如果不存在则为空字符串
            val specs = BeanUtil.getDefaultSpecs(info.specs)
            // Kotlin would turn a null spec name into the text "null" when concatenated, so a
            // missing default spec is replaced by an empty suffix and only the product name shows.
            var specText = specs?.name
            if (specText == null) specText = ""
            binding.tvCount.text = info.name + specText

            // 存在超卖商品且商品数量超过可点数量时标红
            val overflowProductList = AppState.overflowProducts
            // Red applies only when an overflow list exists at all and this line's count is above
            // maxOrderable. For example, count 6 with maxOrderable 5 turns red, while count 5
            // keeps the normal colour.
            if (!(overflowProductList.isNullOrEmpty()) && (info.count > maxOrderable(info))) {
                Preconditions.setTextColor(
                    binding.tvCount,
                    R.color.color_red_3c
                )
            } else {
                Preconditions.setTextColor(binding.tvCount, R.color.text_3)
            }
            // 设置数量标签
            binding.tvName.text = info.count.toString()
            // isGive 0 shows the formatted final price; any other value shows the give label
            // instead of a price.
            if (info.isGive == 0) {
                binding.tvTag.text = FormatUtil.formatAmount(info.finalPrice)
            } else {
                binding.tvTag.text = CommonUtils.getStringRes(R.string.give)
            }

            // 设置商品选项信息
            binding.tvStatus.text = OrderHelper.formatProductOptions(info)

            // 设置备注信息和赠送原因
            if (TextUtils.isEmpty(info.remarks)) {
                binding.tvNote.visibility = View.GONE
            } else {
                binding.tvNote.visibility = View.VISIBLE
                binding.tvNote.text = info.remarks
            }
            if (TextUtils.isEmpty(info.giveCause)) {
                binding.tvPrice.visibility = View.GONE
            } else {
                binding.tvPrice.visibility = View.VISIBLE
                binding.tvPrice.text = info.giveCause
            }

            // 设置顶部布局点击事件
            binding.layoutTop.setOnClickListener(QuantityClickListener(this, bindingHolder, info))

            // 设置数量标签点击事件
            binding.tvName.setOnClickListener(
                OrderItemClickListener(
                    this,
                    bindingHolder,
                    info,
                    0
                )
            )
            // 创建标签列表
            val tagItemList = ArrayList<TagItem>()
            // Tags are rebuilt on each bind from isTakeout and isOnHold, each compared with 1, so
            // a recycled row's tags come only from its current item.
            if (info.isTakeout == 1) {
                tagItemList.add(
                    TagItem(
                        CommonUtils.getStringRes(R.string.order_product_remark_pack),
                        R.drawable.bg_ordering_tag_yellow
                    )
                )
            }
            if (info.isOnHold == 1) {
                tagItemList.add(
                    TagItem(
                        CommonUtils.getStringRes(R.string.activity_main_order_on_hold),
                        R.drawable.bg_ordering_tag_on_hold
                    )
                )
            }
            binding.tagBar.setStrings(tagItemList)
        }
        // Set for split lines too; each bind makes a new Ref.LongRef, so throttling applies per
        // bound row at 500 ms.
        binding.ivIcon.setOnClickListener(
            DebouncedProductClickListener(
                Ref.LongRef(),
                500L, // 防抖间隔
                this,
                bindingHolder,
                info
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            CartProductItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    // Computes the upper quantity bound for a cart line. j is the stock limit. For a packet it is
    // the smallest StockManager limit among the first spec of every selected item in every group,
    // or Int.MAX_VALUE when no item qualifies. For a single product it is the default spec's
    // limit, or 0 when there is no default spec.
    fun maxOrderable(info: Product): Int {
        var j: Int = 0 // 每个子商品可购买的最大数量
        if (info.isPacket) {
            if (info.isPacket && !(info.groups.isNullOrEmpty())) {
                val numList = mutableListOf<Int>()
                for (productGroup in info.groups) {
                    //判断是否有选中商品
                    if (productGroup.selected.isNullOrEmpty()) continue
                    for (packageItemProduct in productGroup.selected) {
                        if (packageItemProduct == null) continue
                        val specs = packageItemProduct.specs
                        if (specs.isNullOrEmpty()) continue
                        if (packageItemProduct.specs[0] == null) continue
                        numList.add(StockManager.getSpecsLimit(packageItemProduct.specs[0]))
                    }
                }
                // Example: selected items with limits 5 and 2 give j = 2. An empty list gives
                // Int.MAX_VALUE, meaning no stock bound.
                j = numList.reduceOrNull { x, y -> minOf(x, y) } ?: Int.MAX_VALUE
            } else if (info.isPacket) {
                j = Int.MAX_VALUE
            } else {
                j = 0
            }
        } else {
            // fill value with default specs
            val specs = BeanUtil.getDefaultSpecs(info.specs)
            j = if (specs == null) {
                0
            } else {
                StockManager.getSpecsLimit(specs)
            }
        }
        var i = 9999
        // The bound is the stock limit plus what the line already holds, capped at 9999. For
        // example, j = 2 with count = 3 gives 5, while j = Int.MAX_VALUE, or j = 9990 with count
        // 20, gives 9999.
        if (j == Int.MAX_VALUE || j + info.count > 9999) {
            i = 9999
        } else {
            i = j + info.count
        }
        val overflowProductList = AppState.overflowProducts
        // If this product appears in the overflow list (matched by indexOf, so by equals), its
        // availableSale can only lower the result. With i = 5 and availableSale 4 the method
        // returns 4.
        if (!(overflowProductList.isNullOrEmpty())) {
            val overflowProductsList = AppState.overflowProducts.map { it.product }
            val index = overflowProductsList.indexOf(info)
            if (index != -1) {
                val maxCount = AppState.overflowProducts.get(index).availableSale
                return if (maxCount > i) i else maxCount
            }
        }
        return i
    }
}
