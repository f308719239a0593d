package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * Runs block on the main thread, without redispatching if already there, and only while the
 * lifecycle is at least RESUMED; returns when block is done.
 */
internal suspend fun LifecycleCoroutineScope.launchWhenResumedCoroutine(block: suspend CoroutineScope.() -> Unit): Unit = launchWhenResumed(block).join()
