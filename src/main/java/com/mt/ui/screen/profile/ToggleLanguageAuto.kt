/*
 * No-argument callback that calls SettingsActivity.toggleLanguage(true) when invoked.
 */
package com.mt.ui.screen.profile

internal class ToggleLanguageAuto(private val activity: SettingsActivity) : Function0<Unit> {
    override fun invoke() {
        activity.toggleLanguage(true)
    }
}
