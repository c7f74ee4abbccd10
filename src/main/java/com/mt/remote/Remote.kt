/*
 * Builds the profile and Clash managers once and keeps them as process-wide singletons. launch()
 * must run before either property is read, because reading a lateinit property that was never
 * assigned throws. Only launch() can assign them, since both setters are private.
 */
package com.mt.remote

import com.github.kr328.clash.common.Global
import com.github.kr328.clash.service.ClashManager
import com.github.kr328.clash.service.ProfileManager
import com.github.kr328.clash.service.remote.IClashManager
import com.github.kr328.clash.service.remote.IProfileManager
import com.mt.utils.ApplicationObserver
import com.mt.utils.clashDir

// Hands out the Clash core's managers in-process (no binder); the screens follow the service's broadcasts themselves
object Remote {
    lateinit var clash: IClashManager
        private set
    lateinit var profile: IProfileManager
        private set

    /**
     * The ProfileManager is built first because the ClashManager takes it as its only argument.
     */
    fun launch() {
        val app = Global.application
        ApplicationObserver.attach(app)
        val profiles = ProfileManager(app, app.clashDir)
        profile = profiles
        clash = ClashManager(profiles)
    }
}
