// Clash core stand-in: the common module's compat helpers.
package com.github.kr328.clash.common.compat

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

fun Context.getCurrentProcessName(): String =
    (if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else null) ?: packageName

fun Context.startForegroundServiceCompat(intent: Intent) = ContextCompat.startForegroundService(this, intent)

fun Context.registerReceiverCompat(receiver: BroadcastReceiver, filter: IntentFilter) {
    if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    else registerReceiver(receiver, filter)
}

fun String.fromHtmlCompat(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
