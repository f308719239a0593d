/*
 * Shows the menu for one table: one tab per category above a list of grouped products, plus a cart
 * count, a running total, and entry points to the cart, search and price edit screens. initView
 * reads the table id from the intent, finishes the screen if the table is unknown, loads the
 * table's active menu into the view model and wires the observers. initData then links list
 * scrolling and tab selection in both directions and sets the click handlers. The per-table orders
 * LiveData from OrderDbHelper drives the total, the count and the per-category tab badges. Screens
 * started through activityLauncher report back: an empty cart closes every activity except
 * ShopTableActivity, and a price edit flag reopens price editing.
 */
package com.dramelio.recoposorder.mvvm.view.activity

import app.order.adapter.CategoryAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TableSelectBinding
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.order.Product
import com.dramelio.recoposorder.mvvm.view.util.FormatUtil
import com.dramelio.recoposorder.mvvm.view.util.extensions.setClickLocked
import com.dramelio.recoposorder.mvvm.view.util.extensions.setDebouncedClickListener
import com.google.android.material.tabs.TabLayout
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.base.BaseActivity
import com.melvitix.tool.util.ActivityStack
import com.melvitix.tool.util.ToastUtil
import util.CommonUtils
import app.masterdevice.OrderDbHelper
import app.masterdevice.OrderStockCalculator
import app.masterdevice.ShopTableRepository
import com.dramelio.recoposorder.mvvm.view.util.CurrencyFormat
import app.order.viewmodel.CustomMenuCategoryViewModel

class ShopTableOrderActivity : BaseActivity<TableSelectBinding>() {

    /**
     * Public lateinit assigned in initView; reading it before then, or after initView returned
     * early for an unknown table, throws.
     */
    lateinit var categoryRvListAdapter: CategoryAdapter
    /**
     * Assigned at the end of initView; every child screen is launched through it, so their results
     * reach the single callback registered there.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    @JvmField var tableUuid: String? = null

    /**
     * Created lazily on first access by the viewModels delegate and scoped to this activity.
     */
    private val viewModel: CustomMenuCategoryViewModel by viewModels()

    companion object {
        const val DEFAULT_ARG = 0
        @JvmStatic
        fun newIntent(context: Context, tableUuid: String?) =
            CommonUtils.createIntent(
                context,
                ShopTableOrderActivity::class.java,
                "tableUUID" to tableUuid
            )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_table_order
    }

    /**
     * Tab-to-list half of the sync: selecting tab n scrolls the list so that item n sits at the
     * top. This relies on list positions matching tab order, and a null tab scrolls to 0.
     */
    private class TabScrollSync(
        private val layoutManager: LinearLayoutManager
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            layoutManager.scrollToPositionWithOffset(tab?.position ?: 0, 0)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    /**
     * Recomputes the total, the count label and every tab badge from the cart products passed in;
     * both the products and the orders observers in initView call it.
     */
    fun updateCategoryBadges(list: List<Product>) {
        //更新合计金额
        binding.syncTimeView.text =
            CurrencyFormat.formatCurrency(FormatUtil.formatAmount(OrderDbHelper.getInstance().getTotalAmount(tableUuid)))

        // The selectedCount observer writes the same label, so whichever of the two runs last sets
        // its text and visibility.
        val countProducts = OrderDbHelper.getInstance().countProducts(list)
        if (countProducts > 0) {
            binding.titleView.text = countProducts.toString()
            binding.titleView.visibility = View.VISIBLE
        } else {
            binding.titleView.visibility = View.INVISIBLE
        }

        with(binding.tabLayout) {
            repeat(tabCount) { index ->
                val tab = getTabAt(index)!!
                val tag = tab.tag as String

                // A tab's badge is the sum of count over products whose categoryId equals that
                // tab's tag (its category id). For example, products with counts 2 and 3 in one
                // category give that tab a badge of 5, and a tab with no products has its badge
                // removed.
                val totalCount = if (list.isEmpty()) 0 else {
                    list.filter { it.categoryId == tag }.sumOf { product ->
                        product.count
                    }
                }

                if (totalCount > 0) {
                    tab.orCreateBadge.apply {
                        backgroundColor = Color.RED
                        // With 3 characters allowed, Material's badge shows at most 99, so a total
                        // of 150 displays as "99+".
                        maxCharacterCount = 3
                        number = totalCount
                        badgeTextColor = Color.WHITE
                    }
                } else {
                    tab.removeBadge()
                }
            }
        }
    }

    /**
     * Closes every activity except ShopTableActivity before the base back handling runs.
     */
    override fun onBackPressed(view: View) {
        //返回按钮
        ActivityStack.finishAllExcept(ShopTableActivity::class.java)
        super.onBackPressed(view)
    }

    /**
     * Dispatches string tags: one for price editing, and two tag families that carry an order id
     * and a numeric source separated by ':'. Each target needs a non-blank table id.
     */
    override fun onEvent(tag: String?) {
        when {
            //改价
            "Current_Price_Edit" == tag -> {
                val tableId = tableUuid
                if (tableId.isNullOrBlank()) {
                    return
                }
                // Launched through activityLauncher, so the price screen's result comes back to
                // the callback set up in initView.
                activityLauncher.launch(
                    CommonUtils.createIntent(
                        this@ShopTableOrderActivity,
                        CurrentPriceActivity::class.java,
                        "tableUUID" to tableId
                    )
                )
            }

            tag != null && tag.startsWith("TO_ORDER_PRODUCT") -> {//跳转订单产品页面，格式：TO_ORDER_PRODUCT:订单ID:来源
                // Example: "TO_ORDER_PRODUCT:abc:1" splits into three parts, giving order id "abc"
                // and source 1; a tag with fewer than three parts is ignored.
                val datas = tag.split(":")
                if (datas.size > 2) {
                    val orderId = datas[1]
                    val jumpSource = datas[2].toInt()
                    val tableId = tableUuid
                    if (tableId.isNullOrBlank()) {
                        return
                    }

                    activityLauncher.launch(
                        OrderProductActivity.createIntent(
                            this@ShopTableOrderActivity,
                            tableId,
                            orderId,
                            jumpSource
                        )
                    )
                }

            }

            tag != null && tag.startsWith("TO_ORDER_COMBO") -> {
                //跳转套餐明细页面，格式：TO_ORDER_COMBO:订单ID:来源
                val datas = tag.split(":")
                // Same parsing as the product branch: "TO_ORDER_COMBO:xyz:2" yields order id "xyz"
                // and source 2.
                if (datas.size > 2) {
                    val orderId = datas[1]
                    val jumpSource = datas[2].toInt()
                    val tableId = tableUuid
                    if (tableId.isNullOrBlank()) {
                        return
                    }

                    activityLauncher.launch(
                        OrderComboActivity.createIntent(
                            this@ShopTableOrderActivity,
                            tableId,
                            orderId,
                            jumpSource
                        )
                    )
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key so the default handling does not run as well; every
        // other key goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //finish全部返回台位页面
            ActivityStack.finishAllExcept(ShopTableActivity::class.java)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        tableUuid = intent?.getStringExtra("tableUUID")
        val table = ShopTableRepository.getInstance()
            .findTable(tableUuid)

        // Shows a toast and finishes when there is no id or the repository cannot find the table;
        // the early return leaves the adapter, observers and activityLauncher unset.
        if (tableUuid == null || null == table) {
            ToastUtil.showToastInContext(
                BaseAppliction.context,
                getString(R.string.toast_unknown_table)
            )
            finish()
            return
        }

        binding.tableName = ShopTableRepository.getInstance()
            .getDisplayName(table)

        // Uses setValue on the LiveData, which is allowed only on the main thread.
        viewModel.customMenu.value =
            viewModel.repository.findActiveMenuByTable(tableUuid!!)

        // Hands this view model's selectedProducts to OrderStockCalculator through its global
        // products property.
        OrderStockCalculator.products = viewModel.selectedProducts

        categoryRvListAdapter = CategoryAdapter(viewModel, tableUuid!!)
        binding.recyclerView.adapter = categoryRvListAdapter

        // Rebuilds all tabs on every emission, in category order, and tags each tab with its
        // category id, which updateCategoryBadges later matches against.
        viewModel.categories.observe(this, {
            binding.tabLayout.removeAllTabs()
            for (category in it) {
                val newTab = binding.tabLayout.newTab().also { tab ->
                    tab.text = category.name
                    tab.tag = category.id
                }
                binding.tabLayout.addTab(newTab)
            }
            binding.tabLayout.requestLayout()
        })

        // Both this observer and the orders observer below call updateCategoryBadges with the
        // table's cart products.
        viewModel.productsByCategory.observe(this, {
            it?.let {
                // The emission is cast to List<List<*>> for submitList; the cast does not check
                // the inner element type.
                categoryRvListAdapter.submitList(it as List<List<*>>)
                // Uses the orders LiveData's current cached value, or an empty list before it has
                // one, so the badges also refresh when the product groups change.
                updateCategoryBadges(OrderDbHelper.getInstance().getOrdersLiveData(tableUuid).value ?: emptyList())
            }
        })

        OrderDbHelper.getInstance().getOrdersLiveData(tableUuid)
            .observe(this, Observer { list ->
                list?.let { updateCategoryBadges(it) }
            })

        viewModel.selectedCount.observe(this, Observer { count ->
            val visible = count?.let { if (it > 0) View.VISIBLE else View.INVISIBLE }
            binding.titleView.visibility = visible ?: View.INVISIBLE
            binding.titleView.text = count?.toString() ?: "0"
        })

        activityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    // A missing data intent counts as false for both flags. CART_EMPTY is checked
                    // first, so when it is true the price edit flag is never read.
                    val isCartEmpty =
                        it.data?.getBooleanExtra(Constants.CART_EMPTY, false) ?: false
                    if (isCartEmpty) {
                        ActivityStack.finishAllExcept(ShopTableActivity::class.java)
                    }else{
                        val isCurrentPriceEdit = it.data?.getBooleanExtra(Constants.CURRENT_PRICE_EDIT, false) ?: false
                        if (isCurrentPriceEdit) {
                            // Reopening goes through onEvent, so the blank table id check runs
                            // again.
                            onEvent("Current_Price_Edit")
                        }
                    }
                }
            }
    }

    override fun initData() {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            val layoutManager =
                binding.recyclerView.layoutManager as LinearLayoutManager
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                // Moves the tab indicator only once scrolling stops. setScrollPosition does not
                // dispatch onTabSelected, so TabScrollSync does not scroll the list back in
                // response.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.tabLayout.setScrollPosition(
                        layoutManager.findFirstVisibleItemPosition(),
                        0f,
                        true,
                        true
                    )
                }
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener)

        // Shares the listener's layoutManager, so both directions of the sync act on the same
        // list.
        binding.tabLayout.addOnTabSelectedListener(
            TabScrollSync(scrollListener.layoutManager)
        )

        // 购物车有商品时进入购物车
        binding.rootLayout.setDebouncedClickListener {
            val list = OrderDbHelper.getInstance()
                .getOrdersLiveData(tableUuid).value

            // Opens the cart only when the table's cached order list is non-empty; an empty or
            // not-yet-loaded list makes the tap do nothing.
            if (list != null && list.isNotEmpty()) {
                activityLauncher.launch(
                    CartActivity.newIntent(
                        this@ShopTableOrderActivity,
                        tableUuid!!
                    )
                )
            }

            // Releases the click lock on the view whether or not the cart opened.
            it.setClickLocked(false)
        }

        // 设置搜索功能
        binding.settingIcon.setDebouncedClickListener {
            // tableUuid!! throws if tapped before initView set it; results from the search screen
            // come back through the same launcher callback.
            activityLauncher.launch(
                CommonUtils.createIntent(
                    this@ShopTableOrderActivity,
                    ProductSearchActivity::class.java,
                    "tableUUID" to tableUuid!!
                )
            )
            it.setClickLocked(false)
        }
    }
}
