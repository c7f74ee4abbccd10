/*
 * Turns an activity-result round trip into a suspending call. It registers a one-off callback
 * under requestKey in the activity's result registry and resumes the coroutine with the contract's
 * output.
 */
package com.mt.base

import androidx.activity.result.contract.ActivityResultContract
import com.mt.utils.ActivityResultLifecycle
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun <I, O> BaseActivity<*, *>.startActivityForResultAwait(
    requestKey: String,
    lifecycle: ActivityResultLifecycle,
    contracts: ActivityResultContract<I, O>,
    input: I,
    start: () -> Unit,
): O {
    return suspendCoroutine { continuation ->
        val launcher = activityResultRegistry.register(
            requestKey, lifecycle, contracts
        ) { result ->
            continuation.resume(result)
        }
        // start runs after registration but before launch. If the callback never fires, for
        // example because the lifecycle ends first, the coroutine stays suspended.
        start()
        launcher.launch(input)
    }
}
