/*
 * Counts presses that recordPress queues on a shared channel, and calls onTrigger when enough
 * arrive within timeoutMs of the first press. A short burst is dropped, and counting restarts on
 * the next press.
 */
package com.mt.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.withTimeoutOrNull

class MultiPressHandler(
    private val lifecycleOwner: LifecycleOwner,
    private val requiredPressCount: Int = 2,
    private val timeoutMs: Long = 2000L
) {
    /**
     * The buffer keeps up to requiredPressCount presses sent before start runs.
     */
    private val pressFlow = Channel<Unit>(requiredPressCount)

    private var job: Job? = null

    fun recordPress() {
        lifecycleOwner.lifecycleScope.launch { pressFlow.send(Unit) }
    }

    fun start(onPress: (Int) -> Unit = {}, onTrigger: () -> Unit) {
        job = lifecycleOwner.lifecycleScope.launch {
            pressFlow.receiveAsFlow().collect {
                val collected = mutableListOf<Unit>()
                collected.add(Unit) // 首次按下
                onPress(requiredPressCount - collected.size)
                // Wait for the remaining presses within the time window
                withTimeoutOrNull(timeoutMs) {
                    repeat(requiredPressCount - 1) {
                        // With the defaults, a first press reports 1 remaining and a second press
                        // within 2000 ms reports 0 and fires onTrigger. If the window ends first,
                        // collected stays short.
                        pressFlow.receiveAsFlow().take(1).collect { collected.add(it) }
                        onPress(requiredPressCount - collected.size)
                    }
                }
                if (collected.size >= requiredPressCount) {
                    onTrigger()
                }
            }
        }
    }

    /**
     * Cancelling the job stops collection and leaves the channel open.
     */
    fun stop() {
        job?.cancel()
    }
}
