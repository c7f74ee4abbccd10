/*
 * Runs a Clash service health check on the named proxy group.
 */
package com.mt.ui.screen.node

import com.github.kr328.clash.service.remote.IClashManager

suspend fun speedTestGroup(manager: IClashManager, groupName: String) {
    manager.healthCheck(groupName)
}
