package app.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemOptionGroupBinding
import app.order.viewmodel.OrderSpecsViewModel
import com.dramelio.recoposorder.mvvm.model.bean.order.Option
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder
import com.dramelio.recoposorder.mvvm.view.util.extensions.setOnSafeClickListener

/**
 * Option groups of the selected specs. Each row lists the group's options in a nested
 * ProductSpecOptionAdapter; picking one goes through OptionSelectAction, and plus/minus change the
 * count of the picked option.
 */
class OptionGroupAdapter(private val owner: LifecycleOwner, @JvmField val viewModel: OrderSpecsViewModel) :
    ListAdapter<Option, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Option>() {
        override fun areItemsTheSame(oldItem: Option, newItem: Option): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: Option, newItem: Option): Boolean {
            return oldItem.id == newItem.id
        }
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(ItemOptionGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as BindingViewHolder<ItemOptionGroupBinding>
        val group = getItem(position)
        holder.binding.tvOptionLabel.text = group.name
        val adapter = ProductSpecOptionAdapter(owner, viewModel)
        holder.binding.rvOption.adapter = adapter
        adapter.submitList(group.options)
        adapter.setBindListener(OptionSelectAction(adapter, this, holder))
        // The amount shows the count of the picked option; with none picked it stays empty.
        val selected = adapter.selectedIndex
        holder.binding.tvOptionAmount.text = if (selected >= 0) group.options[selected].count.toString() else ""
        holder.binding.ivOptionPlus.setOnSafeClickListener(OptionIncrementAction(adapter, group, this, holder))
        holder.binding.ivOptionMinus.setOnSafeClickListener(OptionDecrementAction(adapter, group, this, holder))
    }
}
