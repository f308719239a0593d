/*
 * Shows a list of strings as tappable items, highlighting those marked in selectedStates. Each
 * bind attaches a SelectionClickListener with the adapter, position, holder and string.
 * getSelectedPositions reads the marked positions back from the same list.
 */
package app.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListPickItemBaseBinding
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder

class SelectablePickAdapter(val allowMultiple: Boolean, val showChecks: Boolean) :
    BindingListAdapter<String>(object : DiffUtil.ItemCallback<String>() {
        /**
         * Strings are compared by value, so duplicate entries in one list look identical to
         * DiffUtil.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }) {
    // Indexed by adapter position; onBindViewHolder reads the entry of each bound row, so it needs
    // at least as many entries as the list.
    val selectedStates: MutableList<Boolean> = ArrayList()
    // Starts at -1, which no adapter position can take.
    var selectedPosition = -1

    // Returns marked positions in ascending order, or an empty list when none are marked; e.g.
    // states false,true,true give [1, 2].
    fun getSelectedPositions(): List<Int> {
        val result: MutableList<Int> = ArrayList()
        for (i in selectedStates.indices) {
            if (selectedStates[i]==true) result.add(i)
        }
        return result
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: ListPickItemBaseBinding = ListPickItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val binding = (holder as BindingViewHolder<*>)
            .binding as ListPickItemBaseBinding
        val date = getItem(position)

        binding.tvItemName.text = date

        binding.tvItemName.setOnClickListener(SelectionClickListener(this, position, holder, date))

        // Both branches set text colour and background, so a recycled view never keeps another
        // row's highlight.
        if (selectedStates[position]==true) {
            binding.tvItemName.setTextColor(ContextCompat.getColor(binding.tvItemName.context, R.color.text_3a))
                binding.tvItemName.setBackgroundResource(R.drawable.shape_bg_orange_round_4)
        } else {
            binding.tvItemName.setTextColor(ContextCompat.getColor(binding.tvItemName.context, R.color.color_257dbf))
            binding.tvItemName.setBackgroundResource(R.drawable.shape_bg_blue_round_4)
        }

    }


}
