/*
 * Turns each UserIntent into an ApiRepository call and writes the outcome into one field of
 * UserState. Every other field is kept as it was through copy. handleIntent picks a branch by
 * intent type and hands requestWithFlow the request together with success, error or done
 * callbacks. Each callback publishes a new state through sendUiState. initUiState seeds all six
 * fields with their INIT values, so observers start from a known state before any intent arrives.
 */
package com.mt.ui.vm

import com.mt.base.BaseViewModel
import com.mt.base.IUiIntent
import com.mt.domain.repository.ApiRepository
import com.mt.ui.intent.UserIntent
import com.mt.ui.state.ChangePwdUiState
import com.mt.ui.state.InfoUiState
import com.mt.ui.state.StatUiState
import com.mt.ui.state.SubUiState
import com.mt.ui.state.TrafficLogUiState
import com.mt.ui.state.UserState
import com.mt.ui.state.UserUpdateUiState

class UserViewModel(private val api: ApiRepository) : BaseViewModel<UserState, UserIntent>() {
    /**
     * These arguments are positional, so their order must match UserState's constructor:
     * subscription, info, stat, traffic log, user update, then password change.
     */
    override suspend fun initUiState() = UserState(
        SubUiState.INIT,
        InfoUiState.INIT,
        StatUiState.INIT,
        TrafficLogUiState.INIT,
        UserUpdateUiState.INIT,
        ChangePwdUiState.INIT
    )

    override suspend fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is UserIntent.GetSubscribe -> {
                // The intent's isStartNow is copied into both Success and Error, so either outcome
                // carries the flag the caller sent.
                requestWithFlow(
                    request = { api.getSubscribe() },
                    success = {
                        sendUiState { copy(subUiState = SubUiState.Success(it, intent.isStartNow)) }
                    },
                    error = {
                        sendUiState { copy(subUiState = SubUiState.Error(it, intent.isStartNow)) }
                    },
                    done = {
                        sendUiState { copy(subUiState = SubUiState.Done) }
                    }
                )
            }
            is UserIntent.Info -> {
                // The user config is fetched first; the info request then reports both together.
                requestWithFlow(
                    showError = true,
                    request = { api.userConfig() },
                    success = { config ->
                        requestWithFlow(
                            showError = true,
                            request = { api.info() },
                            success = {
                                sendUiState { copy(infoUiState = InfoUiState.Success(config, it)) }
                            })
                    }
                )
            }
            is UserIntent.Stat -> {
                // Only a success callback is given, so this branch never sets statUiState when the
                // call fails.
                requestWithFlow(
                    showError = true,
                    request = { api.stat() },
                    success = { sendUiState { copy(statUiState = StatUiState.Success(it)) } }
                )
            }
            is UserIntent.TrafficLog -> {
                // Same three callbacks as the subscription branch, but no per-intent value travels
                // with the result.
                requestWithFlow(
                    request = { api.trafficLog() },
                    success = {
                        sendUiState { copy(trafficLogUiState = TrafficLogUiState.Success(it)) }
                    },
                    error = {
                        sendUiState { copy(trafficLogUiState = TrafficLogUiState.Error(it)) }
                    },
                    done = {
                        sendUiState { copy(trafficLogUiState = TrafficLogUiState.Done) }
                    }
                )
            }
            is UserIntent.UserUpdate -> {
                requestWithFlow(
                    request = { api.userUpdate(intent.request) },
                    success = {
                        sendUiState {
                            // The intent's cb and oldChecked are stored alongside the result, so
                            // the observer gets back exactly the values it sent with the request.
                            copy(userUpdateUiState = UserUpdateUiState.Success(it, intent.cb, intent.oldChecked))
                        }
                    },
                    error = {
                        sendUiState {
                            copy(userUpdateUiState = UserUpdateUiState.Error(it, intent.cb, intent.oldChecked))
                        }
                    }
                )
            }
            is UserIntent.ChangePwd -> {
                // This is the only branch that passes showLoading = true; like Stat, it updates
                // its field only on success.
                requestWithFlow(
                    showLoading = true,
                    request = { api.changePwd(intent.request) },
                    success = {
                        sendUiState { copy(changePwdUiState = ChangePwdUiState.Success(it)) }
                    }
                )
            }
        }
    }
}
