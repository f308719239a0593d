/*
 * Shows the options of one product spec as selectable tiles, each with a surcharge, a count and a
 * remaining-quantity hint. submitList builds checkedStates, a Boolean list parallel to the
 * options, and records defaultIndex. onBindViewHolder reads that list by position, and
 * selectedIndex reads it back. Each tile's cap is computed from the view model's currently
 * selected specs at bind time, then passed to the click listener along with the position.
 */
package app.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductSpecOptionItemBinding
import app.lan.sync.Preconditions.setTextColorRes
import app.masterdevice.SelloutStockCalculator
import app.order.viewmodel.OrderSpecsViewModel
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.order.Option
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder
import com.dramelio.recoposorder.mvvm.view.util.FormatUtil

class ProductSpecOptionAdapter(owner: LifecycleOwner, val viewModel: OrderSpecsViewModel) :
    BindingListAdapter<Option>(object : DiffUtil.ItemCallback<Option>() {
        override fun areItemsTheSame(oldItem: Option, newItem: Option): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: Option, newItem: Option): Boolean {
            // Compares option ids only, so two options with the same id count as unchanged
            // content.
            return oldItem.id == newItem.id
        }
    }) {
    // Filled only by submitList, with one entry per option in list order. onBindViewHolder indexes
    // it by position, so it must match the list's length.
    var checkedStates: MutableList<Boolean> = ArrayList()
    var defaultIndex = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: ProductSpecOptionItemBinding = ProductSpecOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val holder = viewHolder as BindingViewHolder<*>
        val binding = holder.binding as ProductSpecOptionItemBinding

        val option = getItem(position)

        binding.optionPriceText.text = option.name

        // A positive price appears in parentheses with a leading plus; a zero or negative price
        // hides the surcharge.
        if (option.price > 0) {
            binding.optionExtraText.text = ("(+" + FormatUtil.formatAmount(option.price) + ")")
            binding.optionExtraText.visibility = View.VISIBLE
        } else {
            binding.optionExtraText.visibility = View.GONE
        }


        // The count is shown only when more than one of this option may be selected.
        if (option.selectCount > 1) {
            binding.optionNameText.visibility = View.VISIBLE
            binding.optionNameText.text = option.count.toString()
        } else {
            binding.optionNameText.visibility = View.GONE
        }

        val virtualSpecs = viewModel.selectedSpecs.value


        // With no selected specs the cap falls back to 0, and the tile is drawn as unavailable.
        val cap = if (virtualSpecs != null) SelloutStockCalculator.maxOptionAvailable(virtualSpecs, option) else 0


        // A cap of Int.MAX_VALUE hides both stock texts, and a cap of 0 or less shows only the
        // status text. Otherwise the number itself is shown, e.g. cap 3 shows "3".
        if (cap >= Int.MAX_VALUE) {
            binding.optionStatusText.visibility = View.GONE
            binding.optionCountText.visibility = View.GONE
        } else if (cap <= 0) {
            binding.optionCountText.visibility = View.GONE
            binding.optionStatusText.visibility = View.VISIBLE
        } else {
            binding.optionCountText.text = cap.toString()
            binding.optionCountText.visibility = View.VISIBLE
            binding.optionStatusText.visibility = View.GONE
        }

        // A checked tile stays highlighted even when its cap is 0; only unchecked tiles are greyed
        // for a non-positive cap.
        if (checkedStates.get(position) == true) {
            binding.rootLayout.setBackgroundResource(R.drawable.shape_specs_option_checked_bg)
            setTextColorRes(binding.optionPriceText, R.color.color_ff8002)
            setTextColorRes(binding.optionExtraText, R.color.color_ff8002)
        } else {
            if (cap <= 0) {
                setTextColorRes(binding.optionPriceText, R.color.color_e1dfe7)
                setTextColorRes(binding.optionExtraText, R.color.color_e1dfe7)
            } else {
                setTextColorRes(binding.optionPriceText, R.color.text_6)
                setTextColorRes(binding.optionExtraText, R.color.text_6)
            }
            binding.rootLayout.setBackgroundResource(R.drawable.shape_product_item_border_bg)
        }
        binding.rootLayout.setOnClickListener(
            OptionSpecsClickListener(
                cap,
                this,
                holder,
                option,
                position,
                0
            )
        )

    }

    override fun submitList(list: List<Option>?) {
        checkedStates.clear()
        // Starts at -1, so a null, empty or default-free list leaves no default. With several
        // defaults all of them are checked and the last one wins, e.g. isDefault 0,1,1 checks
        // positions 1 and 2 and sets defaultIndex 2.
        defaultIndex = -1
        if (list != null && !list.isEmpty()) {
            for (i in list.indices) {
                if (list[i].isDefault == 1) {
                    checkedStates.add(true)
                    defaultIndex = i
                } else {
                    checkedStates.add(false)
                }
            }
        }
        // The states are rebuilt before the list is passed on to the base adapter.
        super.submitList(list)
    }

    // Returns the first checked position, or -1 when nothing is checked.
    val selectedIndex: Int
        get() { for (i in checkedStates.indices) {
                if (checkedStates[i]==true) {
                    return i
                }
            }
            return -1
        }
}
