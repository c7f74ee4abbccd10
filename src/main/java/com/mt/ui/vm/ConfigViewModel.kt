/*
 * Turns config and version intents into API calls and folds each result into one immutable
 * ConfigState. handleIntent picks the request and requestWithFlow runs it. The success or error
 * callback then passes the current state to an apply function, which copies it with one field
 * replaced. Config and version results live in separate fields, so one request's outcome leaves
 * the other's untouched.
 */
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

    /**
     * Both fields start at INIT until a matching request reports back.
     */
    override suspend fun initUiState(): ConfigState {
        return ConfigState(
            configUiState = ConfigUiState.INIT,
            versionUiState = VersionUiState.INIT
        )
    }

    /**
     * On config success, app_url is stored through ConfigHelper before the state is sent; the
     * version request reads the token from UserHelper each time it runs.
     */
    override suspend fun handleIntent(intent: IUiIntent) {
        when (intent) {
           is ConfigIntent.Config -> requestWithFlow(
                showLoading = intent.showLoading,
                request = { api.config() },
                success = { bean: ConfigBean ->
                    ConfigHelper.appUrl(bean.app_url)
                    sendUiState { applyConfigSuccess(bean, this) }
                },
                error = { errorMsg: String ->
                    sendUiState { applyConfigError(errorMsg, this) }
                }
            )
            is ConfigIntent.Version -> requestWithFlow(
                showLoading = intent.showTips,
                request = { api.version(UserHelper.getToken()) },
                success = { bean: VersionBean ->
                    sendUiState { applyVersionSuccess(bean, intent, this) }
                }
            )
        }
    }

    private fun applyConfigSuccess(bean: ConfigBean, state: ConfigState): ConfigState {
        return state.copy(
            configUiState = ConfigUiState.ConfigSuccess(bean)
        )
    }

    private fun applyConfigError(errorMsg: String, state: ConfigState): ConfigState {
        return state.copy(
            configUiState = ConfigUiState.ConfigError(errorMsg)
        )
    }

    /**
     * showTips sets both the loading flag and the stored Success, so observers receive the same
     * flag the caller sent.
     */
    private fun applyVersionSuccess(bean: VersionBean, intent: ConfigIntent.Version, state: ConfigState): ConfigState {
        return state.copy(
            versionUiState = VersionUiState.Success(bean, intent.showTips)
        )
    }
}
