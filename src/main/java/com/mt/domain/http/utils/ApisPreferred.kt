/*
 * Finds a working API base address by requesting the same path from every listed address at once
 * and reporting the first one whose response passes the caller's check. Entries are cleaned up
 * first, then each gets its own IO coroutine that sends its address into a shared channel when its
 * response is valid. The caller waits up to 15 seconds for one value. A shared AtomicBoolean lets
 * at most one success or error callback run, on the main thread, after which any remaining probes
 * are cancelled.
 */
package com.mt.domain.http.utils

import com.github.kr328.clash.common.log.Log
import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.domain.http.RetrofitHelper
import com.mt.utils.base64DecodeToString
import com.mt.utils.getString
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.Call
import okhttp3.Request

suspend fun List<String>.asyncRequest(
    path: String,
    validateResponse: (String) -> Boolean,
    success: (String) -> Unit,
    error: (String?) -> Unit
) {
    coroutineScope {
        val isSuccessSent = AtomicBoolean(false)
        val channel = Channel<String>()
        try {
            // Entries not matching the expected form are base64-encoded and get decoded first
            val availableApi = filter { it.isNotEmpty() }
                .map {
                    // Entries starting with the fixed prefix are used as they are; all others are
                    // decoded from base64 and trimmed.
                    if (it.startsWith(OooO0O0_2.OooOOO0(byteArrayOf(1, 53, 117, -46), byteArrayOf()))) it
                    else it.base64DecodeToString().trim()
                }
            // If nothing is left after filtering, the error callback fires at once and no request
            // is made.
            if (availableApi.isEmpty()) {
                safeCallback(error, getString(R.string.failed_get_api_address), isSuccessSent)
                return@coroutineScope
            }
            // Probe every address in parallel; the first valid response wins
            availableApi.forEach { apiAddress ->
                launch(Dispatchers.IO) {
                    var call: Call? = null
                    try {
                        val request = Request.Builder()
                            .url(apiAddress + path)
                            .header(
                                OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
                                OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                            )
                            .build()
                        call = RetrofitHelper.newClient.newCall(request)
                        val response = call.execute()
                        // A non-2xx response is closed without being read; failed requests and
                        // exceptions send nothing.
                        if (response.isSuccessful) {
                            val body = response.body!!.string()
                            if (validateResponse(body)) {
                                // The channel has no buffer, so only the first sender is received;
                                // later senders stay suspended until cancelChildren cancels them.
                                channel.send(apiAddress)
                            }
                        } else response.close()
                    } catch (_: Exception) {
                    } finally {
                        call?.cancel()
                    }
                }
            }
            val bestAddress =
                withTimeoutOrNull(15000L) { channel.receive() }
            if (bestAddress != null) {
                Log.d(bestAddress)
                safeCallback(success, bestAddress, isSuccessSent)
            } else {
                safeCallback(error, getString(R.string.timeout_or_no_valid_response), isSuccessSent)
            }
        } catch (e: Exception) {
            safeCallback(error, e.message, isSuccessSent)
        } finally {
            // This stops any probes still running or suspended in send before the channel is
            // closed.
            coroutineContext.cancelChildren()
            channel.close()
        }
    }
}

private suspend fun <T> safeCallback(
    block: (T) -> Unit, value: T, isSuccess: AtomicBoolean
) {
    // Only the first caller can flip the flag, so an error reported after a success is dropped.
    if (isSuccess.compareAndSet(false, true)) {
        withContext(Dispatchers.Main.immediate) {
            block(value)
        }
    }
}
