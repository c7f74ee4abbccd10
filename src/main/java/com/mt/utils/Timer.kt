/*
 * Runs a repeating tick on a lifecycle: launchPeriodicTimer collects tickerFlow in lifecycleScope
 * only while the owner is STARTED and passes each emitted time to onTick. Returning to STARTED
 * restarts the flow with a fresh baseline.
 */
package com.mt.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 在 LifecycleOwner 上启动定时器。
 *
 * 只在 [Lifecycle.State.STARTED] 时收集；进后台暂停，回前台自动恢复 ；
 * 生命周期销毁时自动取消协程。
 *
 * @param intervalMillis 定时间隔（毫秒）。
 * @param onTick 定时回调。
 * @return 返回可用于手动 cancel 的 Job。
 */
fun LifecycleOwner.launchPeriodicTimer(
    intervalMillis: Long = 1_000L,
    onTick: suspend (tickTimeMillis: Long) -> Unit
): Job = lifecycleScope.launch {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        tickerFlow(intervalMillis).collect { onTick(it) }
    }
}

/**
 * 相对定时（不累积漂移）timing-aware。
 * 以上次Tick发出的时间为基准，固定间隔
 */
fun tickerFlow(intervalMillis: Long = 1_000L): Flow<Long> = flow {
    var lastTick = System.currentTimeMillis()
    while (true) {
        val now = System.currentTimeMillis()
        val elapsed = now - lastTick
        // With a 1000 ms interval, 250 ms since the last tick gives a 750 ms wait, and 1250 ms
        // also gives 750.
        val delayMs = intervalMillis - (elapsed % intervalMillis)
        // If the clock jumps backwards, delayMs exceeds the interval, so that tick is emitted
        // without waiting.
        if (delayMs in 1..intervalMillis)
            delay(delayMs)
        lastTick = System.currentTimeMillis()
        emit(lastTick)
    }
}
