package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

internal suspend fun <T> CoroutineScope.whenStateAtLeastCoroutine(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> T,): T {
    // A parent Job is required so the controller can cancel this work when the lifecycle ends.
    val job: Job = coroutineContext[Job] ?: error("when[State] methods should have a parent job".toString())

    val pausingDispatcher = PausingDispatcher()
    val controller: LifecycleController = LifecycleController(lifecycle, state, pausingDispatcher.dispatchQueue, job)

    return try {
        withContext(pausingDispatcher, block)
    } finally {
        // Runs in finally so the controller is released on return, exception or cancellation.
        controller.finish()
    }
}
