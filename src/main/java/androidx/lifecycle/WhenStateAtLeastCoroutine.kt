package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> CoroutineScope.whenStateAtLeastCoroutine(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> T,): T {
    // The lifecycle pauses block below state and cancels it when the lifecycle ends; a parent Job
    // is required for that.
    return lifecycle.whenStateAtLeast(state, block)
}
