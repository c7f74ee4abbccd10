// Clash core stand-in: the core's services (running state and broadcasts only, no tunnel) and their status.
package com.github.kr328.clash.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.os.IBinder
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.common.compat.registerReceiverCompat
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.service.util.sendBroadcastSelf

class ClashService : Service() {
    private val runtime = ServiceRuntime(this)
    override fun onCreate() = super.onCreate().also { runtime.start() }
    override fun onDestroy() = runtime.stop().also { super.onDestroy() }
    override fun onBind(intent: Intent?): IBinder? = null
}

class TunService : VpnService() {
    private val runtime = ServiceRuntime(this)
    override fun onCreate() = super.onCreate().also { runtime.start() }
    override fun onDestroy() = runtime.stop().also { super.onDestroy() }
}

internal class ServiceRuntime(private val service: Service) : BroadcastReceiver() {
    private var running = false

    fun start() {
        running = true
        service.registerReceiverCompat(this, IntentFilter(Intents.ACTION_CLASH_REQUEST_STOP))
        StatusProvider.serviceRunning = true
        StatusProvider.shouldStartClashOnBoot = true
        service.sendBroadcastSelf(Intent(Intents.ACTION_CLASH_STARTED))
    }

    fun stop() {
        if (!running) return
        running = false
        service.unregisterReceiver(this)
        StatusProvider.serviceRunning = false
        service.sendBroadcastSelf(Intent(Intents.ACTION_CLASH_STOPPED))
    }

    override fun onReceive(context: Context, intent: Intent) {
        StatusProvider.shouldStartClashOnBoot = false
        stop()
        service.stopSelf()
    }
}

object StatusProvider {
    private var runningIn: Context? = null
    private val prefs get() = Global.application.getSharedPreferences("clash_status", Context.MODE_PRIVATE)

    /**
     * Kept only in this process's memory, while the core's StatusProvider is a content provider
     * that other processes query.
     */
    var serviceRunning: Boolean
        get() = runningIn != null && runningIn === Global.application
        set(value) { runningIn = if (value) Global.application else null }

    var shouldStartClashOnBoot: Boolean
        get() = prefs.getBoolean("start_on_boot", false)
        set(value) = prefs.edit().putBoolean("start_on_boot", value).apply()
}

class DataBinderMapperImpl : com.github.kr328.clash.common.DataBinderMapperImpl()
