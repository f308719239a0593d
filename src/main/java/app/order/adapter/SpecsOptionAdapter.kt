/*
 * Lists the options for the selected spec and tracks which one is checked. Checked flags are held
 * per index and rebuilt from the view model's selectedOption id once a submitted list is
 * committed. selectPosition changes them locally and notifies only the affected rows. Each row's
 * stock count comes from SelloutStockCalculator using selectedSpecs. A change to selectedOption
 * only triggers a full rebind, without recomputing the flags. Rows are drawn in one of three
 * states: checked, already chosen with a count above zero, or unchosen and greyed when out of
 * stock.
 */
package app.order.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.lan.sync.Preconditions
import app.masterdevice.SelloutStockCalculator
import app.order.viewmodel.OrderSpecsViewModel
import com.dramelio.recoposorder.R
import app.binding.ProductSpecOptionItemBinding
import com.dramelio.recoposorder.mvvm.model.bean.order.Option
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder
import com.dramelio.recoposorder.mvvm.view.util.FormatUtil

class SpecsOptionAdapter(
    lifecycleOwner: LifecycleOwner,
    private val viewModel: OrderSpecsViewModel
) : BindingListAdapter<Option>(object : DiffUtil.ItemCallback<Option>() {
    override fun areItemsTheSame(
        oldItem: Option,
        newItem: Option
    ): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: Option, newItem: Option): Boolean {
        return oldItem.id == newItem.id
    }
}) {
    // Parallel to currentList by index; onBindViewHolder reads it directly, so it must not be
    // shorter than the list.
    private var checkedStates: MutableList<Boolean> = ArrayList()
    // -1 means no option is checked.
    private var selectedPosition = 0

    init {
        // Only rebinds; the flags themselves change in updateCheckedStates and selectPosition.
        viewModel.selectedOption.observe(lifecycleOwner) {
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as BindingViewHolder<ProductSpecOptionItemBinding>
        val binding = itemHolder.binding
        val option = currentList[position]
        binding.optionPriceText.text = option.name
        // Options priced at zero or less hide the surcharge text entirely.
        if (option.price > 0) {
            binding.optionExtraText.text = ("(+" + FormatUtil.formatAmount(option.price) + ')')
            binding.optionExtraText.visibility = View.VISIBLE
        } else {
            binding.optionExtraText.visibility = View.GONE
        }
        // The quantity badge appears only from 2 upwards.
        if (option.selectCount > 1) {
            binding.optionNameText.visibility = View.VISIBLE
            binding.optionNameText.text = option.selectCount.toString()
        } else {
            binding.optionNameText.visibility = View.GONE
        }
        val selectedSpecs = viewModel.selectedSpecs.value
        // Without a selected spec the count is 0, so every option shows the status label and,
        // unless chosen or checked, the faded colours.
        val count = if (selectedSpecs != null) {
            SelloutStockCalculator.maxOptionAvailable(selectedSpecs, option)
        } else {
            0
        }
        // Same three-way stock display as the specs list: Int.MAX_VALUE hides both labels, zero or
        // less shows the status label, and a positive count such as 4 shows "4".
        if (count >= Int.MAX_VALUE) {
            binding.optionStatusText.visibility = View.GONE
            binding.optionCountText.visibility = View.GONE
        } else {
            if (count <= 0) {
                binding.optionCountText.visibility = View.GONE
                binding.optionStatusText.visibility = View.VISIBLE
            } else {
                binding.optionCountText.text = count.toString()
                binding.optionCountText.visibility = View.VISIBLE
                binding.optionStatusText.visibility = View.GONE
            }
        }

        // Checked wins over chosen: a checked option whose count is above zero still draws orange,
        // not green.
        if (checkedStates[position]) {//a.选中
            binding.rootLayout.setBackgroundResource(R.drawable.shape_specs_option_checked_bg)
            Preconditions.setTextColorRes(binding.optionPriceText, R.color.color_ff8002)
            Preconditions.setTextColorRes(binding.optionExtraText, R.color.color_ff8002)
        } else {
            if (option.count > 0) {//b.选中的商品
                binding.rootLayout.setBackgroundResource(R.drawable.shape_specs_option_selected_bg)
                Preconditions.setTextColorRes(binding.optionPriceText, R.color.color_39ae3e)
                Preconditions.setTextColorRes(binding.optionExtraText, R.color.color_39ae3e)
            } else {//c.未选中
                if (count <= 0) {
                    Preconditions.setTextColorRes(binding.optionPriceText, R.color.color_e1dfe7)
                    Preconditions.setTextColorRes(binding.optionExtraText, R.color.color_e1dfe7)
                } else {
                    Preconditions.setTextColorRes(binding.optionPriceText, R.color.text_6)
                    Preconditions.setTextColorRes(binding.optionExtraText, R.color.text_6)
                }
                binding.rootLayout.setBackgroundResource(R.drawable.shape_product_item_border_bg)
            }
        }
        // The listener gets the same stock count used for the labels above.
        binding.rootLayout.setOnClickListener(
            OptionClickListener(
                count,
                option,
                this,
                itemHolder,
                position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            ProductSpecOptionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    // The flags are rebuilt once the base class commits the new list, so they match it by index.
    override fun submitList(list: MutableList<Option>?) {
        super.submitList(list) { updateCheckedStates(currentList) }
    }

    fun isChecked(position: Int): Boolean {
        // Any index outside the flag list, including -1, reads as unchecked.
        return if (position in 0 until checkedStates.size) {
            checkedStates[position]
        } else {
            false
        }
    }


    fun updateCheckedStates(list: List<Option>?) {
        checkedStates.clear()
        selectedPosition = -1
        if (!list.isNullOrEmpty()) {
            for ((i, option) in list.withIndex()) {
                // Matches by id, and TextUtils.equals also counts two null ids as equal. If
                // several options match, selectedPosition ends on the last one.
                if (TextUtils.equals(viewModel.selectedOption.value?.id, option.id)) {
                    checkedStates.add(true)
                    selectedPosition = i
                } else {
                    checkedStates.add(false)
                }
            }
        }
    }

    fun selectPosition(position: Int) {
        // Out-of-range positions are ignored, and reselecting the current position changes
        // nothing.
        if (position < 0 || position >= itemCount) return

        // 取消之前选中
        if (position < 0) {
            checkedStates[selectedPosition] = false
            notifyItemChanged(selectedPosition)
        } else if (position != selectedPosition) {
            // This guard covers the -1 state and a stale index beyond a shorter list.
            if (selectedPosition != -1 && selectedPosition < itemCount) {
                checkedStates[selectedPosition] = false
                notifyItemChanged(selectedPosition)
            }

            // 设置当前选中
            checkedStates[position] = true
            // Example: with 2 checked, selecting 5 clears flag 2 and refreshes row 2, then sets
            // flag 5, refreshes row 5 and stores 5.
            notifyItemRangeChanged(position, 1)
            selectedPosition = position
        }
    }

}
