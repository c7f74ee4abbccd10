package com.mt.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class ActivityResultLifecycle : LifecycleOwner {
    override val lifecycle = LifecycleRegistry(this)

    suspend fun <T> use(block: suspend (lifecycle: ActivityResultLifecycle, start: () -> Unit) -> T): T {
        return try {
            lifecycle.currentState = Lifecycle.State.CREATED
            block(this) { lifecycle.currentState = Lifecycle.State.RESUMED }
        } finally {
            withContext(NonCancellable) { lifecycle.currentState = Lifecycle.State.DESTROYED }
        }
    }
}
