/*
 * Shows one row per category, each holding a nested product grid. The outer list items are the
 * product lists themselves, and the category header comes from the view model at the same index.
 * Each bind gives the row its category and makes sure its inner RecyclerView has one grid divider.
 * It then attaches an OrderingProductAdapter, kept per position in a SparseArray so it is reused
 * on every rebind. Finally it pushes the row's product list into that child adapter and attaches a
 * ProductAddAction that carries the row position.
 */
package app.order.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.order.viewmodel.CustomMenuCategoryViewModel
import app.binding.BaseCategoryItemBinding
import com.dramelio.recoposorder.mvvm.model.dao.dto.ProductDto
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder
import com.dramelio.recoposorder.mvvm.view.widget.GridDividerDecoration

class CategoryAdapter constructor(
    val viewModel: CustomMenuCategoryViewModel,
    val key: String
) : BindingListAdapter<List<*>>(object : DiffUtil.ItemCallback<List<*>>() {
    override fun areItemsTheSame(oldItem: List<*>, newItem: List<*>): Boolean {
        // Both callbacks come down to list equality; the size check only rules out lists of
        // different lengths early.
        return oldItem.size == newItem.size && oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: List<*>,
        newItem: List<*>,
    ): Boolean {
        return oldItem == newItem
    }
}) {
    private val childAdapters: SparseArray<OrderingProductAdapter> = SparseArray()


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as BindingViewHolder<BaseCategoryItemBinding>
        val binding = itemHolder.binding
        // Requires categories to be non-null and indexed in step with currentList; a null value
        // throws here.
        val category = viewModel.categories.value!![position]
        binding.setCategory(category)
        var decorationCount = binding.rvProductList.itemDecorationCount
        // Recycled rows keep their decorations, so adding one only when none exists stops dividers
        // stacking up. The 3 and the item count passed in are those of the first position bound to
        // this view.
        if (decorationCount < 1) {
            val decoration = GridDividerDecoration(
                binding.root.context,
                3,
                currentList[position].size
            )
            binding.rvProductList.addItemDecoration(decoration)
        }
        // Adapters are cached by position, not by category, so a different list at the same
        // position reuses the same child adapter.
        var childAdapter: OrderingProductAdapter? = childAdapters[position]
        if (childAdapter == null) {
            childAdapter = OrderingProductAdapter(key)
            childAdapters.append(position, childAdapter)
        }
        binding.rvProductList.adapter = childAdapter
        // The unchecked cast requires each outer item to be a list of ProductDto.
        childAdapter.submitList(currentList[position] as MutableList<ProductDto>)
        childAdapter.setBindListener(ProductAddAction(position, this, childAdapter))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            BaseCategoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

}
