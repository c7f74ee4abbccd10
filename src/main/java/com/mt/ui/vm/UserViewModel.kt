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
                requestWithFlow(
                    onRequest = { api.getSubscribe() },
                    onSuccess = {
                        sendUiState { copy(subUiState = SubUiState.Success(it, intent.isStartNow)) }
                    },
                    onError = {
                        sendUiState { copy(subUiState = SubUiState.Error(it, intent.isStartNow)) }
                    },
                    onDone = {
                        sendUiState { copy(subUiState = SubUiState.Done) }
                    }
                )
            }
            is UserIntent.Info -> {
                // The user config is fetched first; the info request then reports both together.
                requestWithFlow(
                    showErrorToast = true,
                    onRequest = { api.userConfig() },
                    onSuccess = { config ->
                        requestWithFlow(
                            showErrorToast = true,
                            onRequest = { api.info() },
                            onSuccess = {
                                sendUiState { copy(infoUiState = InfoUiState.Success(config, it)) }
                            })
                    }
                )
            }
            is UserIntent.Stat -> {
                requestWithFlow(
                    showErrorToast = true,
                    onRequest = { api.stat() },
                    onSuccess = { sendUiState { copy(statUiState = StatUiState.Success(it)) } }
                )
            }
            is UserIntent.TrafficLog -> {
                requestWithFlow(
                    onRequest = { api.trafficLog() },
                    onSuccess = {
                        sendUiState { copy(trafficLogUiState = TrafficLogUiState.Success(it)) }
                    },
                    onError = {
                        sendUiState { copy(trafficLogUiState = TrafficLogUiState.Error(it)) }
                    },
                    onDone = {
                        sendUiState { copy(trafficLogUiState = TrafficLogUiState.Done) }
                    }
                )
            }
            is UserIntent.UserUpdate -> {
                requestWithFlow(
                    onRequest = { api.userUpdate(intent.request) },
                    onSuccess = {
                        sendUiState {
                            copy(userUpdateUiState = UserUpdateUiState.Success(it, intent.cb, intent.oldChecked))
                        }
                    },
                    onError = {
                        sendUiState {
                            copy(userUpdateUiState = UserUpdateUiState.Error(it, intent.cb, intent.oldChecked))
                        }
                    }
                )
            }
            is UserIntent.ChangePwd -> {
                requestWithFlow(
                    showLoadingDialog = true,
                    onRequest = { api.changePwd(intent.request) },
                    onSuccess = {
                        sendUiState { copy(changePwdUiState = ChangePwdUiState.Success(it)) }
                    }
                )
            }
        }
    }
}
