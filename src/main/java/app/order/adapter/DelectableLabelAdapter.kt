/*
 * Shows a list of strings as label rows and reports a tap on a row to an optional listener. Rows
 * are read from ListAdapter's currentList, so callers replace the labels through submitList and
 * let DiffUtil work out what changed. Each bind sets the row text and attaches a new click handler
 * for that row.
 */
package app.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.DelectableLabelItemBinding
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder

class DelectableLabelAdapter :
    ListAdapter<String, BindingViewHolder<DelectableLabelItemBinding>>(diffCallback) {

    interface OnLabelClickListener {
        /**
         * 概述 : 当item点击时回调
         */
        fun onItemClick(position: Int, itemInfo: String)
    }

    companion object {
        /**
         * Items are matched by string equality alone. Two equal labels in one list count as the
         * same item to DiffUtil, and an edited label is seen as one removal plus one insertion
         * rather than an update.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Read when the click happens, so a listener set or cleared after binding still takes effect;
     * while it is null, taps do nothing.
     */
    var listener: OnLabelClickListener? = null

    override fun onBindViewHolder(holder: BindingViewHolder<DelectableLabelItemBinding>, position: Int) {
        val item = currentList[position]
        holder.binding.labelText.text = item
        holder.binding.labelText.setOnClickListener {
            // The position reported is the row's current adapter position at the time of the click.
            val currentPosition = holder.adapterPosition
            // NO_POSITION is skipped, which covers a tap that arrives after the row has been
            // removed from the adapter.
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener?.onItemClick(currentPosition, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<DelectableLabelItemBinding> {
        // Inflates the binding through its static inflate method
        val binding = DelectableLabelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }
}
