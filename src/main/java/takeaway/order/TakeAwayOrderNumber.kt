/*
 * Produces sequential take-away order numbers from one persisted counter row. createOrderNumber
 * loads that row, or builds a default one. It then resets the counter to its minimum or increments
 * it, and writes the row back. Finally it formats the counter as 'T' plus the number, left-padded
 * with zeros to the width of the maximum.
 */
package takeaway.order

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao
import com.dramelio.recoposorder.mvvm.model.dao.dto.ScanTakeAwayOrderTable
import com.dramelio.recoposorder.mvvm.model.dao.dto.ScanTakeAwayOrderTableDao
import com.melvitix.tool.util.DateUtils
import app.state.AppState
import java.util.Calendar
import java.util.Date

object TakeAwayOrderNumber {

    val orderTableDao: ScanTakeAwayOrderTableDao = BaseDao.getDaoSession().scanTakeAwayOrderTableDao

    /**
     * 生成外卖单号：T + 按最大值位数补零的流水号
     * 跨天、早于营业开始时间或超出范围时重置为最小值
     */
    fun createOrderNumber(): String {
        // A single fixed key holds the counter. A new row starts at num 0 with range 1..9999 and a
        // reset time of now, so the increment path yields 1.
        var entity: ScanTakeAwayOrderTable? = orderTableDao.load("scan_take_away_order_table")
        if (entity == null) {
            entity = ScanTakeAwayOrderTable("scan_take_away_order_table", 1, 9999, 0, Date())
        }
        val lastTimeArray = intArrayOf(
            DateUtils.getYear(entity.resetTime),
            DateUtils.getMonth(entity.resetTime),
            DateUtils.getDay(entity.resetTime),
            Calendar.getInstance().apply { time = entity.resetTime }.get(Calendar.HOUR_OF_DAY),
            Calendar.getInstance().apply { time = entity.resetTime }.get(Calendar.MINUTE),
            Calendar.getInstance().apply { time = entity.resetTime }.get(Calendar.SECOND)
        )
        val currentDate = Date()
        val todayDateArray = intArrayOf(
            DateUtils.getYear(currentDate),
            DateUtils.getMonth(currentDate),
            DateUtils.getDay(currentDate)
        )
        // Only a row reset earlier on the same calendar day keeps counting; any other day resets
        // to min.
        if (lastTimeArray[0] == todayDateArray[0] && lastTimeArray[1] == todayDateArray[1] && lastTimeArray[2] == todayDateArray[2]) {
            val beginArray = AppState.getShop().beginTime.split(Regex(":")).toTypedArray()
            // Times of day become milliseconds since midnight at minute resolution, so seconds are
            // ignored; a begin time of 09:30 gives (9*60+30)*60*1000 = 34,200,000.
            val lastResetTimeOfDay: Long = ((lastTimeArray[3] * 60 + lastTimeArray[4]) * 60 * 1000).toLong()
            val beginTime = (beginArray[0].toInt() * 60 + beginArray[1].toInt()) * 60 * 1000
            val nowCalendar = Calendar.getInstance().apply { time = currentDate }
            val nowTime: Long = ((nowCalendar.get(Calendar.HOUR_OF_DAY) * 60 + nowCalendar.get(Calendar.MINUTE)) * 60 * 1000).toLong()
            // A reset stamped before opening restarts at min once opening time is reached.
            if (lastResetTimeOfDay < beginTime && nowTime >= beginTime) {
                entity.num = entity.min
                entity.resetTime = currentDate
            } else {
                val tempNum = entity.num + 1
                // Leaving the range either way restarts at min and restamps resetTime; with max
                // 9999, the call after 9999 returns 1.
                if (tempNum > entity.max) {
                    entity.num = entity.min
                    entity.resetTime = currentDate
                } else if (tempNum < entity.min) {
                    entity.num = entity.min
                    entity.resetTime = currentDate
                } else {
                    entity.num = tempNum
                }
            }
        } else {
            entity.num = entity.min
            entity.resetTime = currentDate
        }
          // The row is written back before formatting, so each call advances the stored counter.
          BaseDao.insert(orderTableDao,entity)
        val numberBuilder = StringBuilder()
        // Pads to the digit count of max: num 7 with max 9999 adds 3 zeros, giving T0007.
        val zeroCount = entity.max.toString().length - entity.num.toString().length
        if (zeroCount > 0) {
            for (i in 0 until zeroCount) {
                numberBuilder.append("0")
            }
            numberBuilder.append(entity.num)
        } else {
            numberBuilder.append(entity.num)
        }
        val number: String = StringBuilder().append('T').append(numberBuilder.toString()).toString()
        return number
    }
}
