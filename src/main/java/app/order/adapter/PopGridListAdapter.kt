/*
 * Shows a grid of pop-up menu entries. Hidden entries are dropped in submitList before diffing.
 * Disabled entries stay in the grid and clickable, but are drawn in a grey colour. Each tap goes
 * to a BindingClickListener with the entry, adapter, binding and position.
 */
package app.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.PopGridListBinding
import app.lan.sync.Preconditions
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder

class PopGridListAdapter : BindingListAdapter<PopListItem>(object : DiffUtil.ItemCallback<PopListItem>() {
    override fun areItemsTheSame(
        oldItem: PopListItem,
        newItem: PopListItem
    ): Boolean {
        // Identity covers name, enabled and visible flags, so toggling enabled counts as a new
        // item.
        return oldItem.name == newItem.name && oldItem.enabled == newItem.enabled && oldItem.visible == newItem.visible
    }
    
    override fun areContentsTheSame(
        oldItem: PopListItem,
        newItem: PopListItem
    ): Boolean {
        // Returning false marks every matched item as changed, so all entries are rebound on each
        // submit.
        return false
    }
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(PopGridListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder<PopGridListBinding>
        val bean = getItem(position)
        val binding = viewHolder.binding
        binding.textView.text = bean.name
        // The enabled flag only picks the text colour here; the click listener is attached either
        // way.
        if (bean.enabled) {
            Preconditions.setTextColorRes(binding.textView, R.color.color_42)
        } else {
            Preconditions.setTextColorRes(binding.textView, R.color.color_999999)
        }
        binding.textView.setOnClickListener(BindingClickListener(bean, this, binding, position))
    }

    override fun submitList(list: List<PopListItem>?) {
        // Filtering comes first, so positions passed to click listeners refer to the visible list
        // only; a null list stays null.
        val filteredList = list?.filterTo(ArrayList()) { it.visible }
        super.submitList(filteredList)
    }
}
