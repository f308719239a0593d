/*
 * Shows strings as tappable label rows, using the same item binding as DelectableLabelAdapter, and
 * passes taps to an optional OnTextClickListener. The list is supplied through submitList. Each
 * bind sets the label text and a click handler for that row.
 */
package app.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.DelectableLabelItemBinding
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder

class LabelAdapter :
    ListAdapter<String, BindingViewHolder<DelectableLabelItemBinding>>(diffCallback) {

    interface OnTextClickListener {
        /**
         * 概述 : 当item点击时回调
         */
        fun onItemClick(position: Int, itemInfo: String)
    }

    companion object {
        /**
         * Matching is by equality, so duplicate strings in one list look the same to DiffUtil, and
         * an edited label is treated as a different item.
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
     * Looked up on each tap; while null, taps are ignored.
     */
    var listener: OnTextClickListener? = null

    override fun onBindViewHolder(holder: BindingViewHolder<DelectableLabelItemBinding>, position: Int) {
        val item = currentList[position]
        holder.binding.labelText.text = item
        holder.binding.labelText.setOnClickListener {
            // Reports the position this row had when it was bound, together with its label text.
            listener?.onItemClick(position, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<DelectableLabelItemBinding> {
        // Inflates the binding through its static inflate method
        val binding = DelectableLabelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }
}
