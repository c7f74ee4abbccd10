/*
 * Closed set of update outcomes: INIT before any result, then Success or Error, each holding a
 * CompoundButton and its earlier checked state.
 */
package com.mt.ui.state

import android.widget.CompoundButton

sealed class UserUpdateUiState {
    object INIT : UserUpdateUiState()

    /**
     * success is its own flag, so a Success may still report false.
     */
    data class Success(val success: Boolean,
                       val cb: CompoundButton,
                       val oldChecked: Boolean) : UserUpdateUiState()

    data class Error(val msg: String,
                     val cb: CompoundButton,
                     val oldChecked: Boolean) : UserUpdateUiState()
}
