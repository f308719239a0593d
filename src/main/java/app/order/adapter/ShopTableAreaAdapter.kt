/*
 * Lists table areas, with identity by areaUuid and areaName and full equality for content. Each
 * row gets its area and the view model's selectedArea LiveData, leaving the layout to compare
 * them. Only the name text view takes clicks, handled by a TableItemClickListener given the
 * adapter, holder, area, position and the value 2.
 */
package app.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.order.viewmodel.TableAreaViewModel
import app.binding.ItemSelectShopTableAreaBinding
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableAreaDto
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder

class ShopTableAreaAdapter(
    val viewModel: TableAreaViewModel
) : BindingListAdapter<ShopTableAreaDto>(object : DiffUtil.ItemCallback<ShopTableAreaDto>() {
    override fun areItemsTheSame(oldItem: ShopTableAreaDto, newItem: ShopTableAreaDto): Boolean {
        // As in the table adapter, a renamed area is treated as a new item.
        return oldItem.areaUuid == newItem.areaUuid &&
                oldItem.areaName == newItem.areaName
    }

    override fun areContentsTheSame(
        oldItem: ShopTableAreaDto,
        newItem: ShopTableAreaDto
    ): Boolean {
        return oldItem == newItem
    }
}) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as BindingViewHolder<ItemSelectShopTableAreaBinding>
        val binding = itemHolder.binding
        val areaDto = currentList[position]
        binding.setArea(areaDto)
        // Passing the LiveData itself rather than its value lets the binding react when the
        // selection changes.
        binding.setAreaLiveData(viewModel.selectedArea)
        // The position is captured at bind time, so it is only current until the list changes and
        // rows are rebound.
        binding.tvAreaName.setOnClickListener(TableItemClickListener(this, itemHolder, areaDto, position, 2))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            ItemSelectShopTableAreaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
