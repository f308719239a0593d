/*
 * Lists shop tables for a table transfer screen and diffs rows by uuid plus name. Each row is
 * bound with its table, a display name, and the view model's full table list and selected tables,
 * so the layout can work out selection state. Clicks go to a ShopTableClickListener built for the
 * row's table with the value 0.
 */
package app.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.order.viewmodel.TableTransferViewModel
import app.binding.BaseSelectTableItemBinding
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder

class ShopTableAdapter(
    var viewModel: TableTransferViewModel
) : BindingListAdapter<ShopTableDto>(object : DiffUtil.ItemCallback<ShopTableDto>() {
    override fun areItemsTheSame(oldItem: ShopTableDto, newItem: ShopTableDto): Boolean {
        // A rename counts as a different item, so the row is replaced rather than updated in
        // place.
        return oldItem.tableUuid == newItem.tableUuid
                && oldItem.tableName == newItem.tableName
    }

    override fun areContentsTheSame(
        oldItem: ShopTableDto,
        newItem: ShopTableDto
    ): Boolean {
        return oldItem == newItem
    }
}) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as BindingViewHolder<BaseSelectTableItemBinding>
        val binding = itemHolder.binding
        val tableDto = currentList[position]
        binding.setShopTable(tableDto)
        // The name depends on the current action: with action "spilt_table" the row shows
        // tableName, and any other value, including null, shows mergeTableNames.
        binding.setTableName(if (viewModel.action.value == "spilt_table") tableDto.tableName else tableDto.mergeTableNames)
        binding.setTables(viewModel.tableList)
        binding.setTableSource(viewModel.selectedTables)
        // The listener is rebuilt on every bind, so it always holds the table now at this
        // position.
        binding.root.setOnClickListener(ShopTableClickListener(this, tableDto, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            BaseSelectTableItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
