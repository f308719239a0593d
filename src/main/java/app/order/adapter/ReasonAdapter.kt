/*
 * Shows quick reasons as a list of checkboxes and reports each check change to an optional
 * listener. Whether a box appears checked depends on the reasons list of strings, matched against
 * each item's quickReason text. The code here only reads that list, so whoever handles the
 * callback keeps it in step, and rows show the change on their next bind.
 */
package app.order.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.CheckBoxItemBinding
import com.dramelio.recoposorder.mvvm.model.bean.QuickReason
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder

class ReasonAdapter : ListAdapter<QuickReason.Reason, BindingViewHolder<CheckBoxItemBinding>>(diffCallback) {

    interface OnReasonCheckedListener {
        fun onCheckedChanged(isChecked: Boolean, position: Int, reason: QuickReason.Reason, allCheckedReasons: List<String>)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<QuickReason.Reason>() {
            override fun areItemsTheSame(
                oldItem: QuickReason.Reason,
                newItem: QuickReason.Reason
            ): Boolean {
                // Items match through Reason's equals.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: QuickReason.Reason,
                newItem: QuickReason.Reason
            ): Boolean {
                // Contents compare only the quickReason text, so a reason whose text is unchanged
                // is not rebound even if its other fields differ.
                return oldItem.quickReason == newItem.quickReason
            }
        }
    }

    /**
     * Holds the selected reason texts. Replacing or changing it does not refresh any row by
     * itself; only later binds read it.
     */
    var reasons: MutableList<String> = mutableListOf()
    var listener: OnReasonCheckedListener? = null

    override fun onBindViewHolder(holder: BindingViewHolder<CheckBoxItemBinding>, position: Int) {
        val item = currentList[position]
        holder.binding.setText(item.quickReason)
        // A row is checked when any entry equals its text; TextUtils.equals treats two nulls as
        // equal. For example, with reasons ["Cold"] the row "Cold" is checked and the row "Hot" is
        // not.
        val isContain = reasons.filter {
            TextUtils.equals(it,  item.quickReason)
        }
        //先清除事件，再setChecked，防止因为视图复用而导致bu选则用户还未点击的选项
        holder.binding.checkBox.setOnCheckedChangeListener(null)
        holder.binding.checkBox.isChecked = isContain.isNotEmpty()
        // The listener gets the adapter's own `reasons` list and the holder's current adapter
        // position.
        holder.binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            listener?.onCheckedChanged(
                isChecked,
                holder.adapterPosition,
                item,
                reasons
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<CheckBoxItemBinding> {
        // Inflates the binding through its static inflate method
        val binding = CheckBoxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }
}
