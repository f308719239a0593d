/*
 * Shows shop tables. The view type is a display status derived from the table status and booking
 * records. TableAdapterRegistry maps each type to a ShopTableAdapter3 that creates the holder and
 * finishes binding. The adapter itself sets a status colour and starts or stops the card's
 * foreground animation, depending on whether the table has orders. The ordersByTable live data is
 * observed for the owner's lifecycle through an ObserverDispatcher.
 */
package app.order.adapter

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShopTableBaseBinding
import app.lan.sync.Preconditions
import app.ui.callback.ObserverDispatcher
import app.order.viewmodel.ShopTableViewModel2
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder

class ShopTableAdapter2(private val lifecycleOwner: LifecycleOwner, private val viewModel: ShopTableViewModel2) :
    BindingListAdapter<ShopTableDto>(object : DiffUtil.ItemCallback<ShopTableDto>() {
        override fun areItemsTheSame(oldItem: ShopTableDto, newItem: ShopTableDto): Boolean {
            return oldItem.tableUuid == newItem.tableUuid
                    && oldItem.tableName == newItem.tableName
                    && oldItem.status == newItem.status
        }

        override fun areContentsTheSame(
            oldItem: ShopTableDto,
            newItem: ShopTableDto
        ): Boolean {
            return oldItem == newItem
        }

    }) {

    @JvmField val viewHolderFactories = TableAdapterRegistry(viewModel)

    init {
        viewModel.ordersByTable.observe(lifecycleOwner, ObserverDispatcher(this, 5))
    }

    override fun getItemViewType(position: Int): Int {
        // The display status doubles as the view type, so a booked free table gets its own holder
        // type.
        return getDisplayStatus(currentList[position])
    }

    // All binding happens in the payload overload below, which RecyclerView calls; this overload
    // does nothing.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as BindingViewHolder<ShopTableBaseBinding>
        val shopTableDto = getItem(position)
        viewHolder.binding.setShopTable(shopTableDto)
        viewHolder.binding.setShopTableLiveData(viewModel.selectedTableLive)
        val status = getDisplayStatus(shopTableDto)


        // Both -2 and 3 use the settlement colour, and 0 or any unlisted status falls back to the
        // free colour.
        @ColorRes val bgRes: Int = when (status) {
            -3 -> R.color.color_shop_table_status_book
            -2 -> R.color.color_shop_table_status_settlement
            -1 -> R.color.color_shop_table_status_lock
            1 -> R.color.color_shop_table_status_open
            2 -> R.color.color_shop_table_status_pre_settlement
            3 -> R.color.color_shop_table_status_settlement
            else -> R.color.color_shop_table_status_free
        }
        viewHolder.binding.statusLayout.setBackgroundResource(bgRes)
        val foreground: Drawable? = viewHolder.binding.cardView.foreground

        // Only an AnimationDrawable foreground is driven, so a card with a static or missing
        // foreground is left alone.
        if (foreground is AnimationDrawable) {

            val animationDrawable: AnimationDrawable =
                foreground // 将前景的 Drawable 转换为 AnimationDrawable
            // This reads the current live-data value once; a null or zero count stops the
            // animation.
            val orderCount =
                viewModel.getOrderCountLive(shopTableDto.tableUuid).value
            if (orderCount != null && orderCount > 0) {
                animationDrawable.start() // 开始动画
            } else {
                animationDrawable.stop() // 停止动画
            }
        }
        // The click listener is created with type 1 and the current table.
        viewHolder.itemView.setOnClickListener(
            OrderItemClickListener(
                this,
                viewHolder,
                shopTableDto,
                1
            )
        )
        (viewHolderFactories.adapters[this.getItemViewType(position)] as ShopTableAdapter3<BindingViewHolder<ShopTableBaseBinding>>).bindItem(
            viewHolder,
            position,
            shopTableDto,
            payloads,
        )
    }


    // The holder comes from the factory registered for this display status. The parent's lifecycle
    // owner is attached so that live data set on the binding, such as the selected table, keeps it
    // updated.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bindingViewHolder = (viewHolderFactories.adapters[viewType] as ShopTableAdapter3<BindingViewHolder<ShopTableBaseBinding>>).onCreateViewHolder(parent)
        bindingViewHolder.binding.lifecycleOwner = Preconditions.getLifecycleOwner(parent)
        return bindingViewHolder
    }

    // Stopping on recycle keeps a reused card from still animating for a table without orders.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val foreground: Drawable? = (holder as BindingViewHolder<ShopTableBaseBinding>).binding.cardView.foreground

        if (foreground is AnimationDrawable) {
            val animationDrawable: AnimationDrawable =
                foreground // 将前景的 Drawable 转换为 AnimationDrawable
            // 停止动画
            animationDrawable.stop()
        }
    }

    // a free, non-virtual table with a booking record is shown as booked (-3)
    private fun getDisplayStatus(shopTableDto: ShopTableDto): Int {
        // For example, status 0, not virtual, with a booking whose shopTableId matches tableUuid
        // gives -3. With no booking records loaded, the filter yields null and the raw status 0 is
        // kept.
        return if (shopTableDto.status == 0 && !shopTableDto.virtual) {
            val bookingList = viewModel.bookingRecords.value
                ?.filter { it.shopTableId == shopTableDto.tableUuid }
            if (bookingList.isNullOrEmpty().not()) {
                -3
            } else {
                shopTableDto.status
            }

        } else {
            shopTableDto.status
        }
    }
}
