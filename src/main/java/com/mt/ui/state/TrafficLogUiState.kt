/*
 * Traffic log load states: INIT, Done, an Error carrying text, or a Success holding the list of
 * TrafficLogBean entries.
 */
package com.mt.ui.state

import com.mt.domain.bean.TrafficLogBean

sealed class TrafficLogUiState {
    object INIT : TrafficLogUiState()
    data class Error(val msg: String) :
        TrafficLogUiState()

    object Done : TrafficLogUiState()
    data class Success(val list: List<TrafficLogBean>) :
        TrafficLogUiState()
}
