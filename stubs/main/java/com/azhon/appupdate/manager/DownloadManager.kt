// stand-in for the appupdate library's DownloadManager (com.azhon.appupdate): downloads the APK into the cache folder, no install
package com.azhon.appupdate.manager

import android.app.Activity
import android.util.Log
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadManager private constructor(private val builder: Builder) {

    fun download() {
        thread(name = "appupdate") {
            try {
                val target = File(builder.activity.cacheDir, builder.apkName)
                OkHttpClient().newCall(Request.Builder().url(builder.apkUrl).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    target.outputStream().use { response.body!!.byteStream().copyTo(it) }
                }
            } catch (e: Exception) {
                Log.w("appupdate", "download failed", e)
            }
        }
    }

    class Builder(internal val activity: Activity) {
        internal var apkUrl = ""
        internal var apkName = "update.apk"

        fun apkUrl(url: String) = apply { apkUrl = url }
        fun apkName(name: String) = apply { apkName = name }
        /**
         * These setters ignore their arguments in this stub, while the library uses them for its
         * update dialog, notification, toasts and logging.
         */
        fun apkVersionCode(code: Int) = this
        fun apkVersionName(name: String) = this
        fun apkDescription(text: String) = this
        fun forcedUpgrade(force: Boolean) = this
        fun showNewerToast(show: Boolean) = this
        fun showNotification(show: Boolean) = this
        fun showBgdToast(show: Boolean) = this
        fun smallIcon(icon: Int) = this
        fun enableLog(enable: Boolean) = this
        fun build() = DownloadManager(this)
    }
}
