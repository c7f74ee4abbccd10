/*
 * Top-level helpers for driving the Clash proxy: committing a subscription URL as the app's only
 * profile, reporting the currently selected node and its delay, checking for global mode, and
 * starting or stopping the proxy service. Profile and query work runs inside withProfile and
 * withClash blocks, while the service helpers need a Context.
 */
package com.mt.utils

import android.content.Context
import android.content.Intent
import android.net.VpnService
import com.github.kr328.clash.common.compat.startForegroundServiceCompat
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.common.util.getIntent
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.service.ClashService
import com.github.kr328.clash.service.TunService
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.service.util.sendBroadcastSelf
import com.mt.R
import com.mt.data.local.ConfigHelper
import com.mt.data.store.AppStore
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 配置默认的订阅 url
suspend fun commitSubUrl(url: String, success: suspend () -> Unit, done: () -> Unit) {
    try {
        withContext(Dispatchers.IO) {
            withProcessing { updating ->
                withProfile {
                    Log.d("$url")
                    ConfigHelper.subUrl(url)
                    val active = queryActive()
                    // If the active profile already uses this URL, it is only refreshed, and the
                    // delete-and-recreate path below is skipped.
                    if (active != null && active.source == url) {
                        update(active.uuid)
                        withContext(Dispatchers.Main) { success() }
                        return@withProfile
                    }
                    // Every existing profile is deleted, so only the profile created next remains.
                    queryAll().forEach { delete(it.uuid) }
                    val name = getString(R.string.app_name)
                    val uuid = create(Profile.Type.Url, name)
                    // The update interval is 30 minutes, which is 1,800,000 ms.
                    patch(uuid, name, url, TimeUnit.MINUTES.toMillis(30))

                    // coroutineScope waits for the progress callbacks launched during commit
                    // before moving on.
                    coroutineScope {
                        commit(uuid) { launch { updating(it) } }
                    }
                    // The last profile in the list is taken as the one just committed.
                    val profile = queryAll().last()
                    setActive(profile)
                    withContext(Dispatchers.Main) { success() }
                }
            }
        }
    } finally {
        // done runs whether the commit succeeds, returns early or throws.
        done()
    }
}

suspend fun currentNodeName(now: suspend (String) -> Unit, delay: suspend (Int) -> Unit) {
    // If there is no group, or no proxy matches the group's current selection, it returns without
    // calling either callback.
    val groupName = withClash { queryProxyGroupNames(true).firstOrNull() } ?: return
    val proxyGroup = withClash { queryProxyGroup(groupName, ProxySort.Default) }

    val node = proxyGroup.proxies.find { it.name == proxyGroup.now } ?: return


    // 节点本身是代理组时, 取该组当前选中的节点
    if (node.type.group) {
        // For example, if group "Auto" selects "HK", delay gets HK's delay and now gets
        // "Auto(HK)".
        val subGroup = withClash { queryProxyGroup(node.name, ProxySort.Default) }
        val selected = subGroup.proxies.find { it.name == subGroup.now }
        if (selected == null) {
            delay(node.delay)
            now(node.name)
        } else {
            delay(selected.delay)
            now("${node.name}(${selected.name})")
        }
    } else {
        delay(node.delay)
        now(node.name)
    }
}

suspend fun isGlobal(): Boolean {
    val tunnelState = withClash { queryTunnelState() }
    return tunnelState.mode == TunnelState.Mode.Global
}

fun Context.startClashService(): Intent? {
    val appStore = AppStore(this)
    return if (appStore.enableVpn) {
        // A non-null Intent means the user must grant VPN consent first, so no service is started
        // and the caller must launch it.
        val vpnRequest = VpnService.prepare(this)
        if (vpnRequest != null) {
            return vpnRequest
        }
        startForegroundServiceCompat(getIntent<TunService>())
        null
    } else {
        startForegroundServiceCompat(getIntent<ClashService>())
        null
    }
}

fun Context.stopClashService() {
    // 停止代理及服务
    val stopClash = Intent(Intents.ACTION_CLASH_REQUEST_STOP)
    // Stopping is requested through a broadcast instead of stopping a service directly.
    sendBroadcastSelf(stopClash)
}
