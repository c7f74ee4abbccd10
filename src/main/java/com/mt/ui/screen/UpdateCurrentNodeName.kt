package com.mt.ui.screen

fun MainActivity.updateCurrentNodeName(name: String) {
    // Retry until the swap succeeds against the latest value
    do {
        val oldValue = currentNodeNameFlow.value
    } while (!currentNodeNameFlow.compareAndSet(oldValue, name))
}
