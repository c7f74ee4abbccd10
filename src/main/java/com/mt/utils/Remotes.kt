package com.mt.utils

import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.core.model.FetchStatus
import com.github.kr328.clash.service.remote.IClashManager
import com.github.kr328.clash.service.remote.IProfileManager
import com.mt.remote.Remote
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> withClash(context: CoroutineContext = Dispatchers.IO, block: suspend IClashManager.() -> T): T =
    withContext(context) { Remote.clash.block() }

suspend fun <T> withProfile(context: CoroutineContext = Dispatchers.IO, block: suspend IProfileManager.() -> T): T =
    withContext(context) { Remote.profile.block() }

// Fetch progress goes to the log
suspend fun withProcessing(executeTask: suspend (updating: suspend (FetchStatus) -> Unit) -> Unit) =
    executeTask { Log.d("Profile fetch: ${it.action} ${it.progress}/${it.max}") }
