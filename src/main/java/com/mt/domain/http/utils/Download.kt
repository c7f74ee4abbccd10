/*
 * Downloads a URL with OkHttp into a named file on the IO dispatcher and reports through
 * callbacks. deleteOtherFiles removes every entry of a directory except one name.
 */
package com.mt.domain.http.utils

import com.github.kr328.clash.common.log.Log
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink

suspend fun OkHttpClient.downloadFile(
    url: String,
    targetDir: File,
    filename: String,
    success: suspend (File) -> Unit,
    error: (Exception) -> Unit,
    done: () -> Unit = {}
) {
    withContext(Dispatchers.IO) {
        Log.d("download file config.yml: $url")
        try {
            val request = Request.Builder().url(url).build()
            val response = this@downloadFile.newCall(request).execute()

            // A non-2xx status closes the response and throws, so the catch reports it through
            // error.
            if (!response.isSuccessful) { response.close(); throw IOException("Unexpected code $response") }

            if (!targetDir.exists()) {
                targetDir.mkdirs()
            }
            val file = File(targetDir, filename)
            response.body!!.use { responseBody ->
                file.sink().buffer().use { sink ->
                    sink.writeAll(responseBody.source())
                }
            }
            // success runs on the IO dispatcher, unlike error and done; anything it throws is
            // caught and passed to error.
            success(file)
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                error(e)
            }
        } finally {
            // done runs after both outcomes, on the main dispatcher.
            withContext(Dispatchers.Main) {
                done()
            }
        }
    }
}

fun File.deleteOtherFiles(excludeFileName: String) {
    if (this.isDirectory) {
        this.listFiles()?.forEach { file ->
            if (file.name != excludeFileName) {
                // Deleting a non-empty subdirectory fails silently; a null listFiles result skips
                // everything.
                file.delete()
            }
        }
    }
}
