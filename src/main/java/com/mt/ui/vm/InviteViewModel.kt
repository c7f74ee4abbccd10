package com.mt.ui.vm

import com.mt.R
import com.mt.base.BaseViewModel
import com.mt.base.IUiIntent
import com.mt.base.LoadUiIntent
import com.mt.domain.bean.CommissionBean
import com.mt.domain.bean.InviteBean
import com.mt.domain.bean.UserConfigBean
import com.mt.domain.repository.ApiRepository
import com.mt.ui.intent.InviteIntent
import com.mt.ui.state.InviteFetchUiState
import com.mt.ui.state.InviteNewUiState
import com.mt.ui.state.InviteRecordUiState
import com.mt.ui.state.InviteState
import com.mt.ui.state.InviteTransferUiState
import com.mt.ui.state.InviteUserConfigUiState
import com.mt.ui.state.InviteWithdrawUiState
import com.mt.utils.getString

class InviteViewModel(private val api: ApiRepository) : BaseViewModel<InviteState, InviteIntent>() {

    override suspend fun initUiState() = InviteState(
        InviteUserConfigUiState.INIT,
        InviteFetchUiState.INIT,
        InviteNewUiState.INIT,
        InviteRecordUiState.INIT,
        InviteTransferUiState.INIT,
        InviteWithdrawUiState.INIT
    )

    override suspend fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is InviteIntent.UserConfig -> {
                requestWithFlow(request = { api.userConfig() }, onSuccess = {
                    sendUiState { withUserConfig(it) }
                })
            }

            is InviteIntent.Fetch -> {
                requestWithFlow(request = { api.inviteFetch() }, onSuccess = {
                    sendUiState { withInviteFetched(it) }
                }, onLoadingComplete = {
                    sendUiState { withFetchDone() }
                }, onError = {
                    sendUiState { withFetchError(it) }
                })
            }

            is InviteIntent.New -> {
                requestWithFlow(showLoading = true, showError = true, request = { api.inviteNew() }, onSuccess = {
                    if (it) {
                        sendUiIntent(InviteIntent.Fetch())
                        sendUiState { withNewSuccess() }
                    } else {
                        sendLoadUiIntent(LoadUiIntent.Error(true, getString(R.string.invite_code_new_failed)))
                    }
                })
            }

            is InviteIntent.Details -> {
                requestWithFlow(request = { api.inviteDetails() }, onSuccess = {
                    sendUiState { withRecords(it) }
                }, onError = {
                    sendUiState { withRecordError(it) }
                })
            }

            is InviteIntent.Transfer -> {
                requestWithFlow(showLoading = true, showError = true, request = { api.transfer(intent.request) }, onSuccess = {
                    if (it) {
                        sendUiState { withTransferSuccess() }
                    } else {
                        sendLoadUiIntent(LoadUiIntent.Error(true, getString(R.string.transfer_failed)))
                    }
                })
            }

            is InviteIntent.Withdraw -> {
                requestWithFlow(showLoading = true, showError = true, request = { api.withdraw(intent.request) }, onSuccess = {
                    if (it) {
                        sendUiState { withWithdrawSuccess() }
                    } else {
                        sendLoadUiIntent(LoadUiIntent.Error(true, getString(R.string.withdraw_failed)))
                    }
                })
            }

            else -> {}
        }
    }

    private fun InviteState.withUserConfig(bean: UserConfigBean) =
        copy(userConfig = InviteUserConfigUiState.Success(bean))

    private fun InviteState.withInviteFetched(bean: InviteBean) =
        copy(fetch = InviteFetchUiState.Success(bean))

    private fun InviteState.withNewSuccess() = copy(new = InviteNewUiState.Success)

    private fun InviteState.withFetchError(message: String) =
        copy(fetch = InviteFetchUiState.Error(message))

    private fun InviteState.withFetchDone() = copy(fetch = InviteFetchUiState.Done)

    private fun InviteState.withRecords(bean: List<CommissionBean>) =
        copy(record = InviteRecordUiState.Success(bean))

    private fun InviteState.withRecordError(message: String) =
        copy(record = InviteRecordUiState.Error(message))

    private fun InviteState.withTransferSuccess() =
        copy(transfer = InviteTransferUiState.Success)

    private fun InviteState.withWithdrawSuccess() =
        copy(withdraw = InviteWithdrawUiState.Success)

}
