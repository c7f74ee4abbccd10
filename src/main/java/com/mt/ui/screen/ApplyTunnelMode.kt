/*
 * Switches the Clash session override between global mode (when checked) and rule mode. It reads
 * the current session override, changes only its mode and writes it back, and shows a tip only
 * when switching to global.
 */
package com.mt.ui.screen

import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.TunnelState
import com.mt.R
import com.mt.utils.toastSuccess
import com.mt.utils.withClash

suspend fun MainActivity.applyTunnelMode(isChecked: Boolean) {
    withClash {
        val mode = if (isChecked) TunnelState.Mode.Global else TunnelState.Mode.Rule
        queryOverride(Clash.OverrideSlot.Session).apply {
            this.mode = mode
        }.also {
            patchOverride(Clash.OverrideSlot.Session, it)
            if (isChecked) {
                toastSuccess(getString(R.string.mode_switch_tips))
            }
        }
    }
}
