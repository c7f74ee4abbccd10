package com.mt.ui.screen

fun MainActivity.updateCurrentNodeDelay(delay: Int) {
    // Retry until the swap succeeds against the latest value
    do {
        val oldValue = currentNodeDelayFlow.value
        val newValue = delay
    } while (!currentNodeDelayFlow.compareAndSet(oldValue, newValue))
}
