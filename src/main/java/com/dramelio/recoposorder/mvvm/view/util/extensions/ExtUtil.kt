/*
 * Kotlin helpers compiled into ExtUtilKt so Java code can call them as static methods. Toasts and
 * runDelayed share mainHandler to reach the UI thread from any thread. setClickLocked and
 * onSingleClick share the clickLocks map: a tap records a timestamp and later taps are refused
 * until it is cleared or has expired. The remaining helpers are thin wrappers over Gson, LiveData,
 * ListAdapter, greenDAO and the activity result API, and many names simply forward to one
 * implementation.
 */
@file:JvmName("ExtUtilKt")

package com.dramelio.recoposorder.mvvm.view.util.extensions

import android.content.Intent
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.ListAdapter
import com.google.gson.Gson
import com.melvitix.tool.BaseAppliction
import com.melvitix.tool.bean.Bean
import org.greenrobot.greendao.query.QueryBuilder
import java.util.WeakHashMap

/**
 * Bound to the main looper, so a block posted here runs on the UI thread.
 */
@JvmField
val mainHandler = Handler(Looper.getMainLooper())

@JvmField
val handler = mainHandler

/**
 * Unlike GsonUtil.gson, this one has no exclusion strategy, so fields marked SkipSerialization are
 * still written.
 */
private val gson = Gson()

// A locked view ignores taps until it is released or CLICK_LOCK_MS have passed.
private const val CLICK_LOCK_MS = 1000L
/**
 * Weak keys let a discarded view be collected without its entry ever being removed; the value is
 * the elapsedRealtime at which it was locked.
 */
private val clickLocks = WeakHashMap<View, Long>()

@JvmOverloads
fun showToast(msg: String?, duration: Int = Toast.LENGTH_SHORT) {
    // A null or empty message shows nothing.
    if (msg.isNullOrEmpty()) return
    // Off the main thread the toast is posted to mainHandler rather than created on the calling
    // thread.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(BaseAppliction.context, msg, duration).show()
    } else {
        mainHandler.post { Toast.makeText(BaseAppliction.context, msg, duration).show() }
    }
}

fun showToast(resId: Int) = showToast(BaseAppliction.context.getString(resId))

@JvmName("showToastRes")
fun Int.showToast() = showToast(this)

/**
 * Adding 0.5 rounds to the nearest pixel: at density 1.5, 3 dp gives 4.5 + 0.5 = 5.0, so 5 px. It
 * uses the system display metrics, not an activity's resources.
 */
fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun dpToPx(value: Int): Int = dp(value)

fun dp2px(value: Int): Int = dp(value)

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setClickLocked(locked: Boolean) {
    // Unlocking removes the entry, so the next tap is accepted at once.
    if (locked) clickLocks[this] = SystemClock.elapsedRealtime() else clickLocks.remove(this)
}

/** Locks the view on a tap and runs block; a second tap while locked does nothing. */
fun View.onSingleClick(block: (View) -> Unit) {
    setOnClickListener { view ->
        val lockedAt = clickLocks[view]
        // The lock expires by itself: if a view is locked at 5000 ms, a tap at 5600 is ignored
        // (600 < 1000), while a tap at 6000 runs.
        if (lockedAt != null && SystemClock.elapsedRealtime() - lockedAt < CLICK_LOCK_MS) return@setOnClickListener
        // The lock is taken before block runs, so block can call setClickLocked(false) to release
        // it early.
        view.setClickLocked(true)
        block(view)
    }
}

/**
 * Each of these aliases behaves exactly like onSingleClick and uses the same lock.
 */
fun View.onClick(block: (View) -> Unit) = onSingleClick(block)
fun View.setOnClick(block: (View) -> Unit) = onSingleClick(block)
fun View.setOnSingleClick(block: (View) -> Unit) = onSingleClick(block)
fun View.setClickListener(block: (View) -> Unit) = onSingleClick(block)
fun View.setDebouncedClick(block: (View) -> Unit) = onSingleClick(block)
fun View.setDebouncedClickListener(block: (View) -> Unit) = onSingleClick(block)
fun View.setOnSafeClickListener(block: (View) -> Unit) = onSingleClick(block)
fun View.onThrottleClick(block: (View) -> Unit) = onSingleClick(block)
fun View.setOnThrottledClick(block: (View) -> Unit) = onSingleClick(block)

/**
 * The text is trimmed before parsing. Null, blank, non-numeric or out-of-range text gives 0, and "
 * 12 " gives 12.
 */
fun String?.toIntOrZero(): Int = this?.trim()?.toIntOrNull() ?: 0

fun parseQuantity(text: String?): Int = text.toIntOrZero()

fun joinReasons(reasons: List<String>?): String = reasons?.joinToString(",") ?: ""

fun Any?.toJson(): String = gson.toJson(this)

fun Any?.toLogString(): String = if (this == null) "null" else gson.toJson(this)

/**
 * A null Bean counts as failure; otherwise code 0 means success, as in Bean.isSuccess.
 */
fun Bean<*>?.isSuccess(): Boolean = this != null && code == 0

/** Re-posts the current value so observers run again after the value was changed in place. */
fun <T> MutableLiveData<T>.notifyObserver() {
    // Setting the value to itself still dispatches to active observers. Like any setValue call, it
    // must run on the main thread.
    value = value
}

fun <T> MutableLiveData<T>.notifyChanged() = notifyObserver()
fun <T> MutableLiveData<T>.notifyDataChanged() = notifyObserver()
fun <T> MutableLiveData<T>.notifyLiveData() = notifyObserver()
fun <T> MutableLiveData<T>.refresh() = notifyObserver()

/** Submits a copy, so a list changed in place is still diffed against the old one. */
@JvmOverloads
fun <T> ListAdapter<T, *>.submitData(list: List<T>?, commitCallback: Runnable? = null) {
    // ListAdapter ignores a resubmitted instance of the same list, so the copy forces a diff. A
    // null list is passed through and clears the adapter.
    submitList(list?.let { ArrayList(it) }, commitCallback)
}

fun <T> ListAdapter<T, *>.bindList(list: List<T>?) = submitData(list)

fun <T : ViewModel> T.runDelayed(delayMillis: Long = 0L, block: (T) -> Unit) {
    // Even with the default delay of 0, block runs later, after the current main-thread message,
    // and receives the ViewModel it was called on.
    mainHandler.postDelayed({ block(this) }, delayMillis)
}

fun <T> QueryBuilder<T>.queryUnique(): T? = unique()

/**
 * limit(1) loads at most one row; an empty result gives null.
 */
fun <T> QueryBuilder<T>.firstOrNull(): T? = limit(1).list().firstOrNull()

/**
 * Like registerForActivityResult, this must be called before the activity reaches STARTED.
 */
fun ComponentActivity.registerForResult(callback: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)

fun ComponentActivity.registerResultCallback(callback: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<Intent> =
    registerForResult(callback)

fun ComponentActivity.registerListPick(callback: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<Intent> =
    registerForResult(callback)
