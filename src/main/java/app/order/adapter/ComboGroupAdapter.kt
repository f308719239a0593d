/*
 * Shows combo groups, each as a header label over a nested grid of its selected products. Each
 * group position gets one ComboProductAdapter, kept in a sparse array and reused across binds.
 * submitList pads every group's selection with empty Product slots before diffing, so the nested
 * grids always show the full slot count. updateSelectedProduct later swaps one of those slots.
 * When asked, it first passes the old product's first spec with a negative count and the new
 * product's first spec with a positive count to SelloutStockCalculator. It then refreshes only
 * that cell through the same child adapter.
 */
package app.order.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ComboProductItemBinding
import app.binding.ComboGroupItemBinding
import app.lan.sync.CommonUtils
import app.masterdevice.SelloutStockCalculator
import app.order.viewmodel.ProductRemarkViewModel
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.order.Food
import com.dramelio.recoposorder.mvvm.model.bean.order.Group
import com.dramelio.recoposorder.mvvm.model.bean.order.Product
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder
import com.dramelio.recoposorder.mvvm.view.widget.GridDividerDecoration

class ComboGroupAdapter(private val viewModel: ProductRemarkViewModel) : 
    BindingListAdapter<Group>(object : DiffUtil.ItemCallback<Group>() {
        /**
         * Item identity needs id, name and an equal foods list together, so a change in a group's
         * foods is treated as a different item rather than an update.
         */
        override fun areItemsTheSame(oldItem: Group, newItem: Group): Boolean {
            return oldItem.id == newItem.id && oldItem.name == newItem.name && oldItem.foods == newItem.foods
        }

        override fun areContentsTheSame(oldItem: Group, newItem: Group): Boolean {
            return oldItem == newItem
        }
    }) {

    // Keyed by group position and never cleared, so whichever group later lands on a position
    // reuses the child adapter already stored there.
    private val childAdapters = SparseArray<ComboProductAdapter>()

    var onFoodClickListener: ((View, ComboProductItemBinding, Group, Int, Int) -> Unit)? = null
    var onFoodLongClickListener: ((View, ComboProductItemBinding, Group, Int, Int) -> Unit)? = null

    // Out-of-range group or slot indices return silently, so the slot must already exist, normally
    // from the padding done in submitList.
    fun updateSelectedProduct(groupFood: Food, groupIndex: Int, position: Int, needBind: Boolean) {
        if (groupIndex < 0 || groupIndex >= currentList.size) return
        val group = currentList[groupIndex]
        val selected = group.selected
        if (position < 0 || position >= selected.size) return
        
        val newFood = groupFood.product
        val oldFood = selected[position]
        
        // A quantity of 0 is counted as 1, so every swapped-in food fills at least one unit.
        var needCount = groupFood.quantity
        if (groupFood.quantity == 0) {
            needCount = 1
        }
        // The unit count is scaled by the remarked product's count, for example 2 products times
        // quantity 3 gives 6; with no product value the factor is 1.
        val count1 = (viewModel.product.value?.count ?: 1) * needCount
        // Slots with no id or no specs, such as padding placeholders, are not passed to the
        // calculator, and needBind false skips both calls.
        if (oldFood.id?.isNotEmpty() == true && oldFood.specs?.isNotEmpty() == true && needBind) {
            SelloutStockCalculator.canFulfillSpecs(oldFood.specs!![0], -count1)
        }
        if (newFood.id?.isNotEmpty() == true && newFood.specs?.isNotEmpty() == true && needBind) {
            SelloutStockCalculator.canFulfillSpecs(newFood.specs!![0], count1)
        }
        
        // The product object from groupFood itself is stored in the slot, after its count and
        // fluctuation are overwritten.
        newFood.count = needCount
        newFood.fluctuation = groupFood.fluctuation
        selected[position] = newFood
        
        // Only the one changed cell is redrawn, without a payload.
        getChildAdapter(groupIndex).notifyItemRangeChanged(position, 1, null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder<ComboGroupItemBinding>
        val group = getItem(position)
        var quantity = 0
        
        // Type 1 shows the sum of food quantities (quantities 2 and 1 give 3); any other type
        // shows how many foods there are, or 0 when foods is null.
        if (group.type == 1) {
            group.foods.forEach { quantity += it.quantity }
        } else {
            quantity = group.foods?.size ?: 0
        }
        
        val binding = viewHolder.binding
        binding.tvComboLabel.text = "${group.name}(${quantity}${CommonUtils.getStringRes(R.string.layout_ordering_plan_select)}${group.max})"
        
        val adapter = getChildAdapter(position)
        adapter.mode = group.type
        
        val gridDividerDecoration = GridDividerDecoration(binding.root.context, 2, group.max)
        // Old decorations are removed first, because a rebound row would otherwise stack one more
        // divider each time.
        while (binding.rvComboProduct.itemDecorationCount > 0) binding.rvComboProduct.removeItemDecorationAt(0)
        binding.rvComboProduct.addItemDecoration(gridDividerDecoration)
        binding.rvComboProduct.adapter = adapter
        binding.rvComboProduct.itemAnimator = null
        
        // The child receives the padded selection list itself, and the click listener captures
        // this group and its position.
        adapter.submitList(group.selected)
        adapter.setBindListener(GroupItemClickListener(this, group, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(ComboGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun submitList(list: List<Group>?) {
        if (list != null && list.isNotEmpty()) {
            // pad each group's selection with empty products up to its number of slots
            list.forEach { group ->
                val selectedCount = group.selected?.size ?: 0
                // For example, a type 0 group with max 3 and 1 selected product gets 2 empty
                // slots. Type 1 pads to the number of foods. Other types get none. When the target
                // is below the current size, the loop simply does not run.
                if (group.selected.isNullOrEmpty() || selectedCount <= group.max) {
                    val placeholderList: MutableList<Product> = ArrayList()
                    val targetCount = when {
                        group.type == 0 -> group.max
                        group.type == 1 -> group.foods.size
                        else -> 0
                    }
                    val diff = targetCount - selectedCount
                    for (i in 0 until diff) {
                        placeholderList.add(Product())
                    }
                    // A null selection is replaced by the placeholders; an existing list is
                    // extended in place, so the Group objects passed in are changed.
                    if (group.selected == null) {
                        group.selected = placeholderList
                    } else {
                        group.selected?.addAll(placeholderList)
                    }
                }
            }
        }
        super.submitList(list)
    }

    fun getChildAdapter(position: Int): ComboProductAdapter {
        // Looks up the adapter stored under that position key; if there is none, a new
        // adapter is created and appended under that position key.
        var adapter = childAdapters[position]
        if (adapter == null) {
            adapter = ComboProductAdapter()
            childAdapters.append(position, adapter)
        }
        return adapter
    }
}
