/*
 * Lists the specifications of a product and marks the checked ones. submitList rebuilds one
 * checked flag per spec from isDefault and pushes the default spec into the view model's
 * selectedSpecs. That LiveData is observed in init, so each change to it rebinds all rows. Binding
 * shows the name, the surcharge, the remaining stock from SelloutStockCalculator and, for a
 * checked row, the selected product's quantity. The click listener receives the same stock count
 * used for the labels.
 */
package app.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.lan.sync.Preconditions
import app.masterdevice.SelloutStockCalculator
import app.order.viewmodel.OrderSpecsViewModel
import com.dramelio.recoposorder.R
import app.binding.ProductSpecOptionItemBinding
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder
import com.dramelio.recoposorder.mvvm.view.util.FormatUtil

class SpecsAdapter constructor(
    lifecycleOwner: LifecycleOwner,
    private val viewModel: OrderSpecsViewModel
) : BindingListAdapter<Specs>(object : DiffUtil.ItemCallback<Specs>() {
    override fun areItemsTheSame(
        oldItem: Specs,
        newItem: Specs
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Specs, newItem: Specs): Boolean {
        return oldItem == newItem
    }
}) {
    // Holds one flag per position of the list last passed to submitList, built before the base
    // class diffs that list.
    var checkedStates: MutableList<Boolean> = ArrayList()
    // Index of the last default spec, or -1 when the list has no default.
    var selectedPosition = 0

    init {
        // Fires on each selectedSpecs change, including the one submitList makes, and rebinds
        // every row.
        viewModel.selectedSpecs.observe(lifecycleOwner) {
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as BindingViewHolder<ProductSpecOptionItemBinding>
        val binding = itemHolder.binding
        val specs = currentList[position]
        binding.optionPriceText.text = specs.name
        binding.optionExtraText.text = ("(+" + FormatUtil.formatAmount(specs.price) + ')')
        val count = SelloutStockCalculator.maxSpecsAvailable(specs)
        // There are three stock states: Int.MAX_VALUE hides both labels, zero or less shows only
        // the status label, and a positive count such as 3 shows "3" with the status hidden.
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
        // getOrElse makes positions without a flag read as unchecked.
        if (checkedStates.getOrElse(position) { false }) {//选中
            binding.rootLayout.setBackgroundResource(R.drawable.shape_specs_option_checked_bg)
            Preconditions.setTextColorRes(binding.optionPriceText, R.color.color_ff8002)
            Preconditions.setTextColorRes(binding.optionExtraText, R.color.color_ff8002)
            // With no selected product the count is taken as 1 and the badge stays hidden; a count
            // of 2 shows "2".
            var selectedCount = viewModel.selectedProduct.value?.count ?: 1
            if (selectedCount > 1) {
                binding.optionNameText.visibility = View.VISIBLE
                binding.optionNameText.text = viewModel.selectedProduct.value!!.count.toString()
            } else {
                binding.optionNameText.visibility = View.GONE
            }
        } else {//未选中
            // Unchecked specs with no stock are drawn in the faded colour.
            if (count <= 0) {
                Preconditions.setTextColorRes(binding.optionPriceText, R.color.color_e1dfe7)
                Preconditions.setTextColorRes(binding.optionExtraText, R.color.color_e1dfe7)
            } else {
                Preconditions.setTextColorRes(binding.optionPriceText, R.color.text_6)
                Preconditions.setTextColorRes(binding.optionExtraText, R.color.text_6)
            }
            binding.rootLayout.setBackgroundResource(R.drawable.shape_product_item_border_bg)
            binding.optionNameText.visibility = View.GONE
        }
        binding.rootLayout.setOnClickListener(
            OptionSpecsClickListener(
                count,
                this,
                itemHolder,
                specs,
                position,
                1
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

    override fun submitList(list: MutableList<Specs>?) {
        checkedStates.clear()
        selectedPosition = -1
        if (!list.isNullOrEmpty()) {
            // Several defaults all get true flags, but selectedSpecs and selectedPosition end on
            // the last one.
            for ((i, specs) in list.withIndex()) {
                if (list[i].isDefault == 1) {
                    checkedStates.add(true)
                    (viewModel.selectedSpecs as MutableLiveData<Specs>).value = list[i]
                    selectedPosition = i
                } else {
                    checkedStates.add(false)
                }
            }
        }
        // A null or empty list leaves no flags and selectedPosition at -1.
        super.submitList(list)
    }

}
