package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs block on the main thread, without redispatching if already there, and only while the
 * lifecycle is at least RESUMED.
 */
internal suspend fun LifecycleCoroutineScope.launchWhenResumedCoroutine(block: suspend CoroutineScope.() -> Unit): Unit = withContext(Dispatchers.Main.immediate) { whenStateAtLeastCoroutine(lifecycle, Lifecycle.State.RESUMED, block) }
