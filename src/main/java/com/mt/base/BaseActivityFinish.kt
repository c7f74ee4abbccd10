package com.mt.base

import kotlinx.coroutines.CoroutineScope

// Coroutine body launched by BaseActivity.finish(); superFinish runs the inherited finish().
internal suspend fun CoroutineScope.finish(superFinish: () -> Unit) {
    superFinish()
}
