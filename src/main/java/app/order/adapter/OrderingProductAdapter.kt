/*
 * Binds sellable products for the table identified by tableUUID into selectable tiles. Each row
 * sums the quantities already in that table's CartStore cart to highlight products being ordered.
 * It also derives a stock figure from StockManager spec limits, which decides whether tvSoldOut
 * shows a number, tvSurplus is shown, or neither. The same figure is handed to
 * ProductSellClickListener together with the item, adapter, holder and position.
 */
package app.order.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderingProductItemBinding
import app.lan.sync.CommonUtils
import app.lan.sync.Preconditions
import app.masterdevice.CartStore
import app.masterdevice.StockManager
import util.CollectionUtil
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.dao.dto.ProductDto
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder

class OrderingProductAdapter(val tableUUID: String) :
    BindingListAdapter<ProductDto>(object : DiffUtil.ItemCallback<ProductDto>() {
        /**
         * Rows match by product id alone. areContentsTheSame then uses equals to decide whether a
         * matched row rebinds.
         */
        override fun areItemsTheSame(oldItem: ProductDto, newItem: ProductDto): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ProductDto, newItem: ProductDto): Boolean {
            return oldItem == newItem
        }
    }) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val bindingHolder = holder as BindingViewHolder<OrderingProductItemBinding>
        val binding = bindingHolder.binding
        val info = getItem(position)

        // 设置商品名称
        binding.tvAmount.text = info.name

        // 获取指定餐桌UUID的商品列表
        var productCount = 0
        val id = info.id
        // Sums every cart line of this table with the same id, so lines that differ only by spec
        // add up: counts 2 and 3 show 5.
        val products = CartStore.getInstance()
            .getTable(tableUUID).value
        if (!CollectionUtil.isEmpty(products)) {
            for (product in products!!) {
                if (TextUtils.equals(id, product.id)) {
                    productCount += product.count
                }
            }
        }
        // A positive count shows the badge and switches to the highlighted background and text
        // colours. Zero hides the badge and restores white and the default text colour, which a
        // recycled row needs.
        if (productCount > 0) {
            binding.tvProductName.visibility = View.VISIBLE
            binding.tvProductName.text = productCount.toString()
            binding.flContainer.setBackgroundColor(
                binding.flContainer.context.resources.getColor(
                    R.color.color_c1f4da
                )
            )
            Preconditions.setTextColor(binding.tvAmount, R.color.color_30aa34)
        } else {
            binding.tvProductName.visibility = View.GONE
            binding.flContainer.setBackgroundColor(
                binding.flContainer.context.resources.getColor(
                    R.color.white
                )
            )
            Preconditions.setTextColor(binding.tvAmount, R.color.text_6)
        }

        // 获取商品可售卖的规格数量
        var i = -1
        if (info.isPacket || info.specs == null) {
            // 如果商品是套餐或者没有设置规格，可售卖数量保持-1不变
        } else {
            // 获取商品的所有规格
            val specs = info.specs
            if (CollectionUtil.isNotEmpty(specs)) {
                // With one spec its own limit is used, and negatives are clamped to 0 below: -2
                // becomes 0 and 3 stays 3.
                if (specs!!.size == 1) {
                    // 如果只有一个规格，直接获取该规格的限制数量
                    i = StockManager.getSpecsLimit(specs[0])
                } else if (specs.size > 1) {
                    // 如果有多个规格，将它们的限制数量存储到列表中
                    var tempList = specs.map { StockManager.getSpecsLimit(it) }
                    // 检查所有规格中是否有一个规格的限制数量大于0
                    if (specs.any { StockManager.getSpecsLimit(it) > 0 }) {
                        //存在大于0的规格，限制数量为无穷
                        i = Int.MAX_VALUE
                    } else {
                        i = 0
                    }
                } else {
                    // 如果规格列表为空，则将限制数量设置为无穷大
                    i = Int.MAX_VALUE
                }
            } else {
                // 如果商品没有设置任何规格，限制数量为无穷大
                i = Int.MAX_VALUE
            }

            // 如果限制数量不是无穷大
            if (i != Int.MAX_VALUE) {
                // 检查限制数量，若限制数量小于等于0，设置为0
                i = if (i <= 0) 0 else i
            } else {
                // 如果限制数量为无穷大，可售卖数量设为-1
                i = -1
            }
        }

        // 根据限制数量设置界面元素的显示状态和标签文本
        if (i == -1) {
            // 如果限制数量为-1，隐藏两个标签
            binding.tvSoldOut.visibility = View.GONE
            binding.tvSurplus.visibility = View.GONE
        } else if (i == 0 && info.specs.size > 0) {
            // 如果限制数量为0且商品有规格，隐藏tvSoldOut，显示tvSurplus
            binding.tvSoldOut.visibility = View.GONE
            binding.tvSurplus.visibility = View.VISIBLE

        } else {
            // 其他情况，在tvSoldOut显示限制数量，隐藏tvSurplus
            binding.tvSoldOut.text = i.toString()
            binding.tvSoldOut.visibility = View.VISIBLE
            binding.tvSurplus.visibility = View.GONE

        }

        // 设置点击事件处理程序
        binding.root.setOnClickListener(
            ProductSellClickListener(info, i, this, bindingHolder, position)
        )

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return BindingViewHolder(
            OrderingProductItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

}
