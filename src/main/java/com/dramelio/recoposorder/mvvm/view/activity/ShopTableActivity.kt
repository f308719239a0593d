/*
 * Shows the shop table screen, backed by ShopTableViewModel2, which holds the areas, tables,
 * booking records and visible actions. initView subscribes observers to the ViewModel's LiveData
 * and starts the first table load, and initData attaches the click handlers. Every onResume after
 * the first refreshes the data once at least one second has passed since initView, then starts a
 * new 60-second Timer; onPause cancels that timer and any running refresh job. openTable sends a
 * tapped table to one of four follow-up screens, depending on the flags of its OpenTableExtra.
 */
package com.dramelio.recoposorder.mvvm.view.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.model.bean.OpenTableExtra
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto
import com.dramelio.recoposorder.mvvm.view.util.ConnectionLiveData
import com.dramelio.recoposorder.mvvm.view.util.extensions.showToast
import com.dramelio.recoposorder.mvvm.view.widget.GridPopupWindow
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.base.BaseActivity
import com.melvitix.tool.util.ActivityStack
import app.binding.OrderTabsBinding
import app.lan.sync.OrderHelper
import app.masterdevice.ReviewRequestTask
import app.masterdevice.SoftwarePosFunsHelper
import app.masterdevice.UiObserver
import app.order.viewmodel.ShopTableViewModel2
import app.order.viewmodel.ShowLoadingTask
import app.ui.callback.ActionClickListener
import app.ui.callback.ActivityClickListener2
import app.ui.callback.ActivityObserver
import app.ui.callback.ActivityObserver2
import app.ui.callback.ConnectionStateObserver
import app.ui.callback.LiveDataObserver
import app.ui.callback.ListObserver2
import app.ui.callback.MultiScreenObserver
import app.ui.callback.OrderClickListener
import app.ui.callback.ShopTableClickListener
import app.ui.callback.ShopTableMenuClickListener
import app.ui.callback.ShopTableOrderClickListener
import app.ui.callback.ViewClickListener
import app.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Timer

class ShopTableActivity : BaseActivity<OrderTabsBinding>() {
    // 弹层按钮布局
    @JvmField
    val operationPanel = lazy {
        val visibleActions = viewModel.visibleActions.value ?: ArrayList()
        GridPopupWindow(this, binding.scalableLayout, visibleActions, ShopTableMenuHandler(this))
    }
    // 旋转动画
    val syncDataAnimator  by lazy {
        // Spins ivSecond through a full turn each second, repeating without end; building it does
        // not start it.
        val animator = ObjectAnimator.ofFloat(binding.ivSecond, "rotation", 360f)
        animator.duration = 1000 // 一轮
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE // 无限重复
        animator
    }

    companion object {
        /**
         * In openTable, a mode equal to this value is sent to SetJobUserActivity as 1 and any
         * other mode as 2.
         */
        const val DEFAULT_CODE = 0

        @JvmStatic //让Kotlin伴生对象里的函数变成真正的静态方法
        fun createOrderSuccessIntent(context: Context, isOrderSuccess: Boolean, tableUUID: String): Intent {
            // 使用CommonUtils创建Intent对象
            return CommonUtils.createIntent(
                context,
                ShopTableActivity::class.java,
                "isOrderSuccess" to isOrderSuccess,
                "tableUUID" to tableUUID
            )
        }

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return CommonUtils.createIntent(context, ShopTableActivity::class.java)
        }
    }

    // 桌台页面 ViewModel
    val viewModel: ShopTableViewModel2 by viewModels()

    // 上次按下返回键的时间戳（毫秒）
    private var lastBackPressTime = 0L
    // 页面初始化时间，用于 onResume 时的刷新间隔判断
    private var lastResumeTime = 0L
    // 是否为下单成功后返回
    @JvmField
    var isOrderSuccess = false
    // 桌台 UUID
    @JvmField
    var tableUUID = ""
    // 首次冷启动
    private var isFirstIn = true

    fun openTable(shopTableDto: ShopTableDto?, mode: Int) {
        // A null table is ignored, and nothing is started.
        shopTableDto ?: return

        // For a virtual table, booking records are matched against the uuid of the table it came
        // from, not its own.
        val originTableUuid = if (shopTableDto.virtual)
            shopTableDto.originTableUuid
        else
            shopTableDto.tableUuid

        //统计未绑定桌台或与当前桌台关联的预订记录
        var totalBookingRecords = 0
        // Counts a record when it has no table id, when its table id equals this table's uuid, or
        // when its originShopTableId equals the origin uuid. Example: virtual table "T2" from
        // "T1"; a record with shopTableId "T9" and originShopTableId "T1" is counted, and so is a
        // record with a blank shopTableId.
        viewModel.bookingRecords.value?.forEach { bookingRecord ->
            if (!bookingRecord.shopTableId.isNullOrBlank() && shopTableDto.tableUuid != bookingRecord.shopTableId && originTableUuid != bookingRecord.originShopTableId) {
                return@forEach
            }
            totalBookingRecords++
        }

        // Booking selection is forced only when POS function 24 is present and at least one record
        // matched; with no booking records loaded the count stays 0.
        var openTableExtra = OpenTableExtra.newInstance(shopTableDto, forceSelectBookRecord = SoftwarePosFunsHelper.containsFun(24) && totalBookingRecords > 0)
        // Branches are tested in order and only the first true flag is used: split table, then job
        // user, then booking record, else plain open table.
        when {
            //拆桌入口
            openTableExtra.shouldToSelectShopTable ->
                //拆桌入口不需要传mode参数
                startActivity(
                    CommonUtils.createIntent(
                        this@ShopTableActivity,
                        SelectShopTableActivity::class.java,
                        "originTableUuid" to shopTableDto.tableUuid,
                        "selectType" to "spilt_table",
                        "openTableExtra" to openTableExtra
                    )
                )

            //需要先设置开台用户
            openTableExtra.shouldToSelectJobUser ->
                startActivity(
                    CommonUtils.createIntent(
                        this,
                        SetJobUserActivity::class.java,
                        "tableUUID" to shopTableDto.tableUuid,
                        "mode" to if (mode == DEFAULT_CODE) 1 else 2,
                        "openTableExtra" to openTableExtra //上下文参数
                    )
                )

            //预约留位
            openTableExtra.shouldToSelectBooKRecord ->
                startActivity(
                    CommonUtils.createIntent(
                        this,
                        SelectBookRecordActivity::class.java,
                        "jobUserId" to "",
                        "shopTableDto" to shopTableDto,
                        "openTableExtra" to openTableExtra,
                        "mode" to mode
                    )
                )

            //开台
            else -> startActivity(
                CommonUtils.createIntent(
                    this,
                    OpenTableActivity::class.java,
                    "shopTableDto" to shopTableDto,
                    "mode" to mode,
                    "jobUserId" to "",
                    "bookRecordId" to "",
                    "openTableExtra" to openTableExtra
                )
            )
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Without an event there is no repeat count to check, so the key goes to the default
            // handling.
            event ?: return super.onKeyDown(keyCode, event)
            // Auto-repeat events from a held key skip this block and fall through to super at the
            // end.
            if (event.repeatCount == 0) {
                // 初始双击返回间隔
                val doubleClickInterval = 2000L // 2秒时间间隔
                // Example: the first press at 10000 ms with the timestamp still 0 gives elapsed
                // 10000 > 2000, so the toast shows; a second press at 11500 gives 1500, so the
                // pages close.
                val now = System.currentTimeMillis()//获取当前时间超出2秒就重新赋值时间并提示再按一次退出应用
                val elapsed = now - lastBackPressTime
                if (elapsed > doubleClickInterval) {
                    // 第一次返回时，显示提示信息
                    showToast(getString(R.string.activity_main_back))
                    lastBackPressTime = now // 更新时间戳
                    return true // 已经处理了返回事件
                } else {
                    // 间隔时间内第二次返回时，关闭所有页面
                    var activities = ActivityStack.activities;
                    // Finishes every activity in ActivityStack that is not already finishing.
                    for (activity in activities) {
                        if (!activity.isFinishing) {
                            activity.finish()
                        }
                    }
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or a missing extra resets the flag to false, rather than keeping an
        // earlier true.
        isOrderSuccess = intent?.getBooleanExtra("isOrderSuccess", false) ?: false

        if(isOrderSuccess){
            // 读取下单成功次数
            val oldTimes = BaseAppliction.context.getSharedPreferences("orderSuccessTimes", Context.MODE_PRIVATE)
                .getInt("orderSuccessTimes",0)
            // 下单成功次数加一
            BaseAppliction.context.getSharedPreferences("orderSuccessTimes",Context.MODE_PRIVATE).edit().apply {
                putInt("orderSuccessTimes", oldTimes + 1)
                apply()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // A cancelled java.util.Timer cannot schedule again, which is why onResume builds a new
        // one.
        viewModel.syncTimer.cancel()
        // Stops a refresh still in flight, so it does not keep running while the page is paused.
        viewModel.refreshJob?.let { job ->
            if (job.isActive && !job.isCompleted) { job.cancel() }
        }

    }
    override fun onResume() {
        super.onResume()
        OrderHelper.logTestInfo("isFirstIn:${isFirstIn}")
        // The first resume is skipped because initView already called loadTables. lastResumeTime
        // is set only in initView, so the one-second gate is measured from initView.
        if(!isFirstIn && System.currentTimeMillis() - lastResumeTime >= 1000) viewModel.refreshData(true)
        viewModel.syncTimer = Timer()
        // First run after 60 s, then once every 60 s, until onPause cancels it.
        viewModel.syncTimer.schedule(
            ShowLoadingTask(viewModel),
            60000,
            60000
        )
        isFirstIn = false
    }

    override fun initView() {
        // 数据请求时间锁初始
        lastResumeTime = System.currentTimeMillis()
        // 网络连接状态改变
        ConnectionLiveData(this).observe(this, ConnectionStateObserver)
        viewModel.syncSuccess.observe(this, ActivityObserver2(this, 2))
        viewModel.minutesSinceSync.observe(this, MultiScreenObserver(this, 4))
        viewModel.areaList.observe(this, ActivityObserver(this, 5))
        // Initial table load; its results arrive through the observers registered above.
        viewModel.loadTables()

        viewModel.selectedTableLive.observe(this, UiObserver(this, 6))

        // Gives the data-binding layout direct access to the ViewModel.
        binding.setViewModel(viewModel)

        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

        GlobalScope.launch(block = ReviewRequestTask(this@ShopTableActivity, null) as suspend CoroutineScope.() -> Unit)

        viewModel.visibleActions.observe(this, ListObserver2.FROM_ARRAY_LIST)
        viewModel.refreshing.observe(this, LiveDataObserver(this, 5))
    }

    override fun initData() {
        // The same listener classes are reused with different integer arguments (0 or 1) for
        // different buttons, with this activity passed to each.
        binding.tvSummary.setOnClickListener(ShopTableOrderClickListener(this, 0))
        binding.btnFourth.setOnClickListener(ShopTableClickListener(this, 0))
        binding.btnSixth.setOnClickListener(ShopTableMenuClickListener(this, 0))
        binding.btnThird.setOnClickListener(OrderClickListener(this, 1))
        binding.btnEighth.setOnClickListener(ActionClickListener(this, 2))
        binding.btnFifth.setOnClickListener(ActivityClickListener2(this, 2))
        binding.btnFirst.setOnClickListener(ViewClickListener(this, 3))
        binding.btnSeventh.setOnClickListener(ShopTableOrderClickListener(this, 1))
        binding.ivFirst.setOnClickListener(ShopTableClickListener(this, 1))
        binding.ibBack.setOnClickListener(ShopTableMenuClickListener(this, 1))
    }

    override fun getLayoutId(): Int {
        // The layout that backs OrderTabsBinding for this screen.
        return R.layout.activity_shop_table
    }
}
