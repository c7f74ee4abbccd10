/*
 * Outcome of loading the config: INIT, ConfigSuccess with a ConfigBean, or ConfigError with a
 * message.
 */
package com.mt.ui.state

import com.mt.domain.bean.ConfigBean

sealed class ConfigUiState {
    object INIT : ConfigUiState()
    data class ConfigSuccess(val bean: ConfigBean) : ConfigUiState()
    data class ConfigError(val msg: String) : ConfigUiState()
}
