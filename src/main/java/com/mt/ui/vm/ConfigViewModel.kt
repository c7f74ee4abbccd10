package com.mt.ui.vm

import com.mt.base.BaseViewModel
import com.mt.base.IUiIntent
import com.mt.data.local.ConfigHelper
import com.mt.data.local.UserHelper
import com.mt.domain.bean.ConfigBean
import com.mt.domain.bean.VersionBean
import com.mt.domain.repository.ApiRepository
import com.mt.ui.intent.ConfigIntent
import com.mt.ui.state.ConfigState
import com.mt.ui.state.ConfigUiState
import com.mt.ui.state.VersionUiState

class ConfigViewModel(private val api: ApiRepository) :
    BaseViewModel<ConfigState, ConfigIntent>() {

    override suspend fun initUiState(): ConfigState {
        return ConfigState(
            configUiState = ConfigUiState.INIT,
            versionUiState = VersionUiState.INIT
        )
    }

    override suspend fun handleIntent(intent: IUiIntent) {
        when (intent) {
           is ConfigIntent.Config -> requestWithFlow(
                showLoading = intent.showLoading,
                request = { api.config() },
                success = { bean: ConfigBean ->
                    ConfigHelper.appUrl(bean.app_url)
                    sendUiState { this@ConfigViewModel.applyConfigSuccess(bean, this) }
                },
                error = { errorMsg: String ->
                    sendUiState { this@ConfigViewModel.applyConfigError(errorMsg, this) }
                }
            )
            is ConfigIntent.Version -> requestWithFlow(
                showLoading = intent.showTips,
                request = { api.version(UserHelper.getToken()) },
                success = { bean: VersionBean ->
                    sendUiState { this@ConfigViewModel.applyVersionSuccess(bean, intent, this) }
                }
            )
        }
    }

    private fun applyConfigSuccess(bean: ConfigBean, state: ConfigState): ConfigState {
        val configUiState = ConfigUiState.ConfigSuccess(bean)
        return state.copy(
            configUiState = configUiState
        )
    }

    private fun applyConfigError(errorMsg: String, state: ConfigState): ConfigState {
        val configUiState = ConfigUiState.ConfigError(errorMsg)
        return state.copy(
            configUiState = configUiState
        )
    }

    private fun applyVersionSuccess(bean: VersionBean, intent: IUiIntent, state: ConfigState): ConfigState {
        val successTips = (intent as ConfigIntent.Version).showTips
        val versionUiState = VersionUiState.Success(bean, successTips)
        return state.copy(
            versionUiState = versionUiState
        )
    }
}
