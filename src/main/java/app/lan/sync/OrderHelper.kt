/*
 * Gathers static order-taking helpers and serves as a network-load callback. The price and
 * option-label methods walk a product's default spec and its default options, summing or joining
 * them. The order-number methods form a cycle: generateOrderNumber reads a copy of the stored
 * counter, advances or resets it, and parks it in currentOrderNumber; saveOrderNumber later writes
 * that field back. The rest covers network diagnostics, length-prefixed GBK framing, logging
 * tagged with the caller's location, and coroutine resume and start wrappers.
 */
package app.lan.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import app.ui.adapter.NetworkLoader
import app.util.ErrorLogger
import com.dramelio.recoposorder.mvvm.model.bean.order.LanguageCountry
import com.dramelio.recoposorder.mvvm.model.bean.order.Option
import com.dramelio.recoposorder.mvvm.model.bean.order.Product
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs
import com.dramelio.recoposorder.mvvm.model.dao.BaseDao
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderNumber
import com.dramelio.recoposorder.mvvm.view.util.BeanUtil
import com.dramelio.recoposorder.mvvm.view.util.FormatUtil
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.bean.Bean
import com.melvitix.tool.receiver.NetworkStatusReceiver
import com.melvitix.tool.util.IpAddressUtil
import com.melvitix.tool.util.TimeUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.net.SocketException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Date

/**
 * Only the companion's static members carry logic; the two callback overrides act on a load result
 * or failure from NetworkLoader.
 */
class OrderHelper : NetworkLoader.LoadCallback<Any?> {
    companion object {

        //默认规格及其默认选项的价格合计，mode 为 "0" 时不计规格本身的价格
        @JvmStatic
        fun getDefaultPrice(specsList: List<*>?, mode: String?): Double {
            var total = 0.0
            if (specsList != null) {
                for (specs in specsList as List<Specs>) {
                    if (specs.isDefault == 1) {
                        // mode must be non-null once any spec is flagged default, since the !!
                        // throws otherwise; any mode other than "0" adds the spec's own price.
                        if (mode!! != "0") {
                            total += specs.price
                        }
                        val options = specs.option
                        if (options != null && options.size > 0) {
                            for (option in options) {
                                // A type 0 option counts its own price times selectCount when it
                                // is default, and then skips the nested-list branch. A type 1
                                // option counts only its default sub-options, not its own price.
                                if (option.type == 0) {
                                    if (option.isDefault == 1) {
                                        total += option.price * option.selectCount
                                    }
                                    continue
                                }
                                val subOptions = option.options
                                if (option.type == 1 && subOptions != null && subOptions.size > 0) {
                                    for (subOption in subOptions) {
                                        if (subOption.isDefault == 1) {
                                            total += subOption.price * subOption.selectCount
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // BigDecimal(double) takes the exact binary value of total, so a half that a double
            // can't hold exactly may round down. Exact halves round up: 12.5 becomes 13 at scale
            // 0, and 3.125 becomes 3.13 under the two-decimal es-MX branch.
            val decimal = BigDecimal(total)
            return if (LanguageCountry.isEsMx()) decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
            else decimal.setScale(0, BigDecimal.ROUND_HALF_UP).toDouble()
        }

        @JvmStatic
        fun formatProductOptions(recipeDto: Product?): String {
            var text = ""
            var sb = StringBuilder(text)
            if (recipeDto != null) {
                // Only the spec that BeanUtil reports as default is used; with a null product, no
                // default spec or no options, the result is an empty string.
                var spec = BeanUtil.getDefaultSpecs(recipeDto!!.getSpecs()) as Specs?
                if (spec != null) {
                    var optCate = spec!!.getOption()
                    if (optCate != null && optCate!!.size > 0) {
                        // Each entry is cast to Option when read, so the list must hold only
                        // Option objects. Entries are joined with "/" and none follows the last
                        // one. Example: "A" at price 0 and count 1, then "B" at price 5 and count
                        // 2, gives "A/B(+<formatted 5>*2)".
                        var xOpts = BeanUtil.getDefaultOptions(spec!!, false) as ArrayList<*>
                        if (xOpts.size > 0) {
                            for (i in xOpts.indices) {
                                sb.append((xOpts[i] as Option).name)
                                if ((xOpts[i] as Option).price > 0.00) {
                                    sb.append("(+")
                                    sb.append(FormatUtil.formatAmount((xOpts[i] as Option).price))
                                    if ((xOpts[i] as Option).selectCount > 1) {
                                        sb.append("*")
                                        sb.append((xOpts[i] as Option).selectCount)
                                    }
                                    sb.append(")")
                                } else if ((xOpts[i] as Option).selectCount > 1) {
                                    sb.append("*")
                                    sb.append((xOpts[i] as Option).selectCount)
                                }
                                if (i < xOpts.size - 1) {
                                    sb.append("/")
                                }
                            }
                        }
                    }
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun formatOptionName(option: Option): String {
            // The label takes the base name plus "(+price*count)" when the option is paid and
            // picked more than once. A paid option picked once gets "(+price)", a free one picked
            // more than once gets "*count", and a free one picked once stays bare.
            var sb = StringBuilder(option.name)
            if (option.selectCount > 1) {
                if (option.price > 0.00) {
                    sb.append("(+")
                    sb.append(FormatUtil.formatAmount(option.price))
                    sb.append("*")
                    sb.append(option.selectCount)
                    sb.append(")")
                } else {
                    sb.append("*")
                    sb.append(option.selectCount)
                }
            } else {
                if (option.price > 0.00) {
                    sb.append("(+")
                    sb.append(FormatUtil.formatAmount(option.price))
                    sb.append(")")
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun formatOptionDisplayName(option: Option): String {
            // The output format matches formatOptionName; the only difference is that displayName
            // is the base text instead of name.
            var sb = StringBuilder(option.displayName)
            if (option.selectCount > 1) {
                if (option.price > 0.00) {
                    sb.append("(+")
                    sb.append(FormatUtil.formatAmount(option.price))
                    sb.append("*")
                    sb.append(option.selectCount)
                    sb.append(")")
                } else {
                    sb.append("*")
                    sb.append(option.selectCount)
                }
            } else {
                if (option.price > 0.00) {
                    sb.append("(+")
                    sb.append(FormatUtil.formatAmount(option.price))
                    sb.append(")")
                }
            }
            return sb.toString()
        }

        /**
         * Set only by generateOrderNumber and read by saveOrderNumber. A number is shown before it
         * is stored, and between those two calls the database still holds the previous counter.
         */
        var currentOrderNumber: OrderNumber? = null
        @JvmStatic
        fun saveOrderNumber(): OrderNumber? {
            // It returns null without touching the database when no number has been generated yet.
            // Otherwise it inserts or updates depending on whether the "orderNumber" row already
            // exists.
            if (currentOrderNumber != null) {
                var orderNumberDto = getOrderNumberCopy()
                if (orderNumberDto == null) {
                    BaseDao.insert(BaseDao.getDaoSession().orderNumberDao, currentOrderNumber)
                } else {
                    BaseDao.update(BaseDao.getDaoSession().orderNumberDao, currentOrderNumber)
                }
                return currentOrderNumber
            }
            return null;
        }


        @JvmStatic
        fun generateOrderNumber(): String {
            // It works on a copy, so advancing the counter here does not change the stored row
            // until saveOrderNumber persists it.
            var orderNumberDto: OrderNumber? = getOrderNumberCopy()


            // When no row exists, a counter is built with range 1 to 9999 and today's reset date,
            // so the same-day branch below applies to it.
            if (orderNumberDto == null) {
                orderNumberDto = OrderNumber()
                orderNumberDto!!.id = "orderNumber"
                orderNumberDto!!.min = 1
                orderNumberDto!!.max = 9999
                orderNumberDto!!.resetTime = Date()
            }

            var resetYear = TimeUtil.getYear(orderNumberDto!!.resetTime)
            var resetMonth = TimeUtil.getMonth(orderNumberDto!!.resetTime)
            var resetDay = TimeUtil.getDay(orderNumberDto!!.resetTime)

            var resetDate = intArrayOf(
                    resetYear,
                    resetMonth,
                    resetDay
            )
            var current = Date()
            var currentDate = intArrayOf(
                    TimeUtil.getYear(current),
                    TimeUtil.getMonth(current),
                    TimeUtil.getDay(current)
            )

            // The counter runs on only while the last reset fell on today's calendar date. Any
            // other date, earlier or later, restarts it at min and moves the reset date to today.
            if (resetDate[0] == currentDate[0] && resetDate[1] == currentDate[1] && resetDate[2] == currentDate[2]) {
                var next = orderNumberDto!!.num + 1
                // Wrap-around example: with num 9999 and max 9999, next is 10000, which exceeds
                // max, so num goes back to min, 1.
                if (next > orderNumberDto!!.max) {
                    orderNumberDto!!.num = orderNumberDto!!.min//重置到最小值
                    orderNumberDto!!.resetTime = current//重置时间设置为当前日期
                } else {
                    // A next value below min is pulled back up to min, and the reset date is
                    // refreshed too.
                    if (next < orderNumberDto!!.min) {
                        orderNumberDto!!.num = orderNumberDto!!.min//重置到最小值
                        orderNumberDto!!.resetTime = current//重置时间设置为当前日期
                    } else {
                        orderNumberDto!!.num = next
                    }
                }
            } else {
                orderNumberDto!!.num = orderNumberDto!!.min//重置到最小值
                orderNumberDto!!.resetTime = current//重置时间设置为当前日期
            }

            currentOrderNumber = orderNumberDto
            logDebug("orderNum:" + currentOrderNumber!!.num)

            var orderTime = TimeUtil.format(current, "yyyyMMdd")
            var orderNumber = orderNumberDto!!.num
            var numStr = StringBuffer()
            // The number is left-padded with zeros to four digits. For num 42 the result is the
            // eight-digit date followed by "0042". A number with more than four digits is appended
            // unpadded, which makes the string longer.
            var zero = 4 - orderNumber.toString()!!.length
            if (zero > 0) {
                for (j in 0 until zero) {
                    numStr.append("0")
                }
                numStr.append(orderNumber)
            } else {
                numStr.append(orderNumber)
            }
            return orderTime + numStr.toString();
        }

        @JvmStatic
        fun getOrderNumberCopy(): OrderNumber? {
            // It looks up the single counter row by the fixed key "orderNumber", and returns null
            // when that row has not been created yet.
            var orderNumberDto = BaseDao.findOne(BaseDao.getDaoSession().orderNumberDao, "orderNumber") as OrderNumber?
            return if (orderNumberDto == null) orderNumberDto else try {
                orderNumberDto.clone()
            } catch (e2: CloneNotSupportedException) {
                // If clone() refuses, it copies the five persisted fields into a fresh
                // OrderNumber, so callers still get a separate object.
                e2.printStackTrace()
                val dto = OrderNumber()
                dto.id = orderNumberDto!!.getId()
                dto.min = orderNumberDto!!.getMin()
                dto.max = orderNumberDto!!.getMax()
                dto.num = orderNumberDto!!.getNum()
                dto.resetTime = orderNumberDto!!.getResetTime()
                dto
            }

        }

        @JvmStatic
        fun collectNetworkStatus(): MutableList<String> {
            var lines: MutableList<String> = mutableListOf()
            // Every line is a Chinese label followed by a value, and the list is filled in a fixed
            // order: network available, Wi-Fi enabled, SSID, Wi-Fi address, cable inserted, wired
            // address, mobile data. A failed address lookup still adds its line, with an empty
            // value.
            lines.add("网络是否可用:" + (NetworkStatusReceiver.networkType != 0))
            lines.add("Wifi是否开启:" + ((TimeUtil.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE) as WifiManager?)?.isWifiEnabled() ?: false))
            // Unlike the line above, this cast has no null fallback, so a missing WifiManager
            // throws here.
            lines.add("Wifi:" + (TimeUtil.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo.ssid)
            lines.add("Wifi地址:" + try {
                IpAddressUtil.toIpString(IpAddressUtil.getWifiAddress())
            } catch (e: SocketException) {
                e.printStackTrace()
                ""
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                ""
            })
            var isNetCableInput = false
            var reader: BufferedReader? = null
            var process: Process? = null
            try {
                // The cable check reads the eth0 carrier file through a shell process. The first
                // line reading "1" means a cable is present and "0" means none; any other text is
                // skipped.
                process = Runtime.getRuntime().exec("cat /sys/class/net/eth0/carrier")
                reader = BufferedReader(InputStreamReader(process!!.getInputStream()))
                var line: String?= null
                while (null != reader.readLine().also { line = it }) {
                    if ("0".equals(line)) {
                        isNetCableInput = false
                        break
                    } else {
                        if ("1".equals(line)) {
                            isNetCableInput = true
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure, such as the file missing on a device without eth0, is only logged,
                // and isNetCableInput stays false.
                logDebug("检查网线插入状态：" + e.message)
            } finally {
                if (reader != null) {
                    try {
                        reader.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // The reader and the process are both released whether the read succeeded or not.
                process?.destroy()
            }
            lines.add("是否插入网线:" + isNetCableInput)
            lines.add("有线地址:" + try {
                IpAddressUtil.toIpString(IpAddressUtil.getEthernetAddress())
            } catch (e: SocketException) {
                e.printStackTrace()
                ""
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                ""
            })
            var isMobile = false
            val manager = BaseAppliction.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 23 it checks the active network's transports. Older versions fall back to
            // the deprecated NetworkInfo type check, which also requires the network to be
            // connected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                if (networkCapabilities != null) {
                    isMobile = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                }
            } else {
                val networkInfo = manager.activeNetworkInfo
                isMobile = (networkInfo != null && networkInfo.isConnected
                        && networkInfo.type == ConnectivityManager.TYPE_MOBILE)
            }
            lines.add("使用数据网络:" + isMobile)
            return lines
        }

        @JvmStatic
        fun logError(msg: String?) {
            // The caller's location is computed even when msg is null; a null message logs
            // nothing. The logInfo, logDebug and logTestInfo variants follow the same rule and
            // differ only in level and tag.
            var location = callerLocation()
            if (msg != null) {
                Log.e("LogDebug", location + " " + msg, null)
            }
        }

        @JvmStatic
        fun logInfo(tag: String?, msg: String?) {
            var location = callerLocation()
            if (msg != null) {
                Log.i(tag, location + " " + msg, null)
            }
        }

        @JvmStatic
        fun logDebug(msg: String?) {
            var location = callerLocation()
            if (msg != null) {
                Log.d("LogDebug", location + " " + msg, null)
            }
        }

        @JvmStatic
        fun logTestInfo(msg: String?){
            if (msg != null) {
                Log.i("test", callerLocation() + " " + msg, null)
            }
        }

        /**
         * Resumes the continuation with value through its dispatcher (cancellable), like
         * kotlinx.coroutines does for a resumed coroutine; onCancellation runs if it was cancelled.
         */
        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        fun resumeCoroutine(continuation: Continuation<Any?>, value: Any?, onCancellation: ((Throwable) -> Unit)?){
            // Uses an internal kotlinx.coroutines API, which is why the opt-in annotation is
            // needed.
            continuation.resumeCancellableWith(Result.success(value), onCancellation)
        }

        @JvmStatic
        fun resumeCoroutineIgnoringFlag(continuation: Continuation<Any?>, value: Any?, onCancellation: ((Throwable) -> Unit)?, flags: Int){
            // The flags argument is accepted but ignored, so this behaves exactly like
            // resumeCoroutine.
            resumeCoroutine(continuation, value, onCancellation)
        }

        /**
         * Starts block with receiver in the calling thread; returns its result, or
         * COROUTINE_SUSPENDED when it suspended.
         */
        @JvmStatic
        fun coroutineBlock(
                coroutine: Continuation<Any?>,
                receiver: Any?,
                block: (suspend Any?.() -> Any?)?
        ): Any? {
            // A null block fails on the !! before the coroutine is started.
            return block!!.startCoroutineUninterceptedOrReturn(receiver, coroutine)
        }

        @JvmStatic
        fun encodeLengthPrefixed(content: String): ByteArray? {
            try {
                // The frame is a 4-byte big-endian length followed by the GBK bytes. That length
                // counts encoded bytes, not characters: "AB" encodes to 00 00 00 02 41 42. An
                // unsupported charset gives null.
                val contentBytes = (content as java.lang.String).getBytes("gbk")
                val length = contentBytes.size
                val lengthBytes = byteArrayOf(
                        (length shr 24 and 0xFF).toByte(),
                        (length shr 16 and 0xFF).toByte(),
                        (length shr 8 and 0xFF).toByte(),
                        (length and 0xFF).toByte()
                )

                val combinedBytes = ByteArray(lengthBytes.size + contentBytes.size)
                System.arraycopy(lengthBytes, 0, combinedBytes, 0, lengthBytes.size)
                System.arraycopy(contentBytes, 0, combinedBytes, lengthBytes.size, contentBytes.size)
                return combinedBytes
            } catch (e2: UnsupportedEncodingException) {
                e2.printStackTrace()
                return null
            }
        }

        @JvmStatic
        fun bytesToInt(bytes: ByteArray): Int {
            var result = 0
            for (i in 0..3) {
                var offset = (3 - i) * 8
                result += (bytes[i].toInt() and 0xFF) shl offset
            }
            return result
        }

        @JvmStatic
        fun decodeLengthPrefixed(data: ByteArray): String {
            try {
                // It returns "" for input shorter than the header, for a negative length, or for a
                // length larger than the bytes that follow. Bytes beyond the declared length are
                // ignored.
                if (data.size < 4) {
                    return ""
                }
                var lengthBytes = ByteArray(4)
                System.arraycopy(data, 0, lengthBytes, 0, 4)
                var contentLength = bytesToInt(lengthBytes)
                if (contentLength < 0 || contentLength > data.size - 4) {
                    return ""
                }
                var contentBytes = ByteArray(contentLength)
                System.arraycopy(data, 4, contentBytes, 0, contentLength)

                return java.lang.String(contentBytes, "gbk").toString()
            } catch (e2: UnsupportedEncodingException) {
                e2.printStackTrace()
                return ""
            }
        }

        val stateListDrawableAttrs = intArrayOf(
                android.R.attr.dither,
                android.R.attr.visible,
                android.R.attr.variablePadding,
                android.R.attr.constantSize,
                android.R.attr.enterFadeDuration,
                android.R.attr.exitFadeDuration
        )
        val drawableItemAttrs = intArrayOf(
                android.R.attr.id,
                android.R.attr.drawable
        )
        val transitionAttrs = intArrayOf(
                android.R.attr.drawable,
                android.R.attr.toId,
                android.R.attr.fromId,
                android.R.attr.reversible
        )

        val undefinedState: Any = "UNDEFINED"
        val reusableClaimedState: Any = "REUSABLE_CLAIMED"

        //返回调用日志方法者的位置：(文件:行号).方法名:
        @JvmStatic
        fun callerLocation(): String {
            // Index 3 assumes a fixed call depth: callerLocation, then the log method, then its
            // caller. Calling callerLocation directly, or wrapping a log method in another
            // function, shifts the reported frame. The output has the form
            // "(File.kt:123).method:".
            var traceElement = Exception().stackTrace[3]
            var result = StringBuffer()
            result.append("(").append(traceElement.fileName).append(":")
                    .append(traceElement.lineNumber).append(").")
                    .append(traceElement.methodName).append(":")
            return result.toString()
        }

        @JvmStatic
        fun throwIfForced(ex: Throwable?) {
            // Only these three error kinds are rethrown; any other throwable, and null, return
            // normally so the caller can swallow it.
            if (ex is VirtualMachineError) throw (ex as VirtualMachineError?)!!
            if (ex is ThreadDeath) throw (ex as ThreadDeath?)!!
            if (ex is LinkageError) throw (ex as LinkageError?)!!
        }

        @JvmStatic
        fun growCapacity(expectedSize: Int): Int {
            // Capacity sizing for a 0.75 load factor: 12 gives 12 / 0.75 + 1 = 17. Sizes below 3
            // only add one, negatives pass through unchanged, and sizes from 2^30 up are capped at
            // Integer.MAX_VALUE.
            return if (expectedSize < 0) {
                expectedSize
            } else if (expectedSize < 3) {
                expectedSize + 1
            } else if (expectedSize < 1073741824) {
                (expectedSize / 0.75f + 1).toInt()
            } else {
                Integer.MAX_VALUE
            }
        }
    }

    override fun onSuccess(result: Any?){
        // The result must be a Bean or null, or the cast throws ClassCastException; the value
        // isn't used after the cast.
        val bean = result as Bean<*>?
    }

    override fun onError(e: Throwable){
        // Every failure reports the same fixed value to ErrorLogger; the throwable e is not passed
        // on.
        ErrorLogger.report(SimpleTask.SECOND)
    }

}
