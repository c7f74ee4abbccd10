package com.mt.ui.screen.node

import com.github.kr328.clash.service.remote.IClashManager

// Proxy group names as reported by the Clash service, excluding non-selectable groups.
suspend fun queryGroupNames(manager: IClashManager): List<String> {
    return manager.queryProxyGroupNames(true)
}
