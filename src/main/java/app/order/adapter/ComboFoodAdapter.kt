/*
 * Renders each candidate Food of a combo picker as a row showing its product and spec name, option
 * text, remaining stock, unit price and a sold-out state, then attaches a FoodClickListener. Stock
 * comes from the spec matched by specsId. The same number drives both the surplus text and the
 * sold-out styling, so a food whose spec is not found shows 0 and is styled as sold out. The diff
 * callback treats two rows as the same item by product, category, spec and fluctuation, and
 * compares their contents with equals.
 */
package app.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractComboPickFoodBinding
import app.lan.sync.OrderHelper
import app.lan.sync.Preconditions
import app.masterdevice.SelloutStockCalculator
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.order.Food
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder
import com.dramelio.recoposorder.mvvm.view.util.FormatUtil

class ComboFoodAdapter : BindingListAdapter<Food>(object : DiffUtil.ItemCallback<Food>() {
    override fun areItemsTheSame(oldItem: Food, newItem: Food): Boolean {
        // Two foods count as one row only when all four keys match. The same product under another
        // spec or fluctuation is therefore a separate row, and a change to any key is diffed as a
        // removal plus an insertion rather than a change.
        return oldItem.productId == newItem.productId &&
                oldItem.categoryId == newItem.categoryId &&
                oldItem.specsId == newItem.specsId &&
                oldItem.fluctuation == newItem.fluctuation
    }

    override fun areContentsTheSame(oldItem: Food, newItem: Food): Boolean {
        return oldItem == newItem
    }
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            AbstractComboPickFoodBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder = holder as BindingViewHolder<*>
        val binding = bindingHolder.binding as AbstractComboPickFoodBinding
        val foodItem = getItem(position)

        // 获取候选商品规格信息
        val candidateSpecs = BeanUtil.findSpecsById(foodItem.product.specs, foodItem.specsId)

        // 设置商品名称（含规格）
        binding.tvFoodName.text = candidateSpecs?.let {
            // When specsId matches none of the product's specs, only the product name is shown.
            "${foodItem.product.name}${it.name}"
        } ?: foodItem.product.name

        // 显示商品选项信息
        binding.tvFoodOptionInfo.text = OrderHelper.formatProductOptions(foodItem.product)

        // 计算商品剩余库存
        val inventoryQuantity = candidateSpecs?.let { SelloutStockCalculator.maxSpecsAvailable(it) } ?: 0

        // 根据库存情况设置显示文本
        if (inventoryQuantity in 0..9999) {
            // A missing spec gives 0, which is shown as "0". Counts outside 0..9999, including
            // negatives, leave this text as it was.
            binding.tvFoodSurplus.text = inventoryQuantity.toString()
        }

        // 设置商品价格
        binding.tvFoodPrice.text = FormatUtil.formatAmount(BeanUtil.calculateUnitPrice(foodItem.product))

        // 售罄状态处理：库存不大于0时为售罄
        val isSoldOut = inventoryQuantity <= 0

        // Both branches set all four colours and the sold-out label, so a recycled row never keeps
        // the other state's look. For example, a count of 0 or -1 takes the muted colours.
        if (isSoldOut) {
            // 售罄状态下的文本颜色
            Preconditions.setTextColorRes(binding.tvFoodName, R.color.text_3_30)
            Preconditions.setTextColorRes(binding.tvFoodOptionInfo, R.color.text_6_30)
            Preconditions.setTextColorRes(binding.tvFoodSurplus, R.color.text_3a_30)
            Preconditions.setTextColorRes(binding.tvFoodPrice, R.color.text_3_30)
            binding.tvSoldOut.visibility = View.VISIBLE
        } else {
            // 可用状态下的文本颜色
            Preconditions.setTextColorRes(binding.tvFoodName, R.color.text_3)
            Preconditions.setTextColorRes(binding.tvFoodOptionInfo, R.color.text_6)
            Preconditions.setTextColorRes(binding.tvFoodSurplus, R.color.text_3a)
            Preconditions.setTextColorRes(binding.tvFoodPrice, R.color.text_3)
            binding.tvSoldOut.visibility = View.GONE
        }

        // 商品点击监听，传入剩余库存
        binding.root.setOnClickListener(FoodClickListener(
            inventoryQuantity,
            this,
            bindingHolder,
            foodItem,
            position
        ))
    }
}
