package com.mt.ui.screen

fun MainActivity.updateCurrentNodeDelay(delay: Int) {
    // Retry until the swap succeeds against the latest value
    do {
        val oldValue = currentNodeDelayFlow.value
    } while (!currentNodeDelayFlow.compareAndSet(oldValue, delay))
}
