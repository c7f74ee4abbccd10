/*
 * Turns invite-related intents into API calls and records each result in one InviteState that
 * holds six separate slots, one per feature. handleIntent passes each intent's request to
 * requestWithFlow together with callbacks, and those callbacks call sendUiState with a private
 * extension that replaces a single slot. Creating a new code also queues a Fetch intent, so the
 * fetched invite data is reloaded once the server accepts the new code. The three changing calls
 * (new, transfer, withdraw) pass showLoading and showError as true; the three reads do not.
 */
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

    /**
     * Every slot starts at its INIT value until a matching intent writes a result into it.
     */
    override suspend fun initUiState() = InviteState(
        InviteUserConfigUiState.INIT,
        InviteFetchUiState.INIT,
        InviteNewUiState.INIT,
        InviteRecordUiState.INIT,
        InviteTransferUiState.INIT,
        InviteWithdrawUiState.INIT
    )

    override suspend fun handleIntent(intent: IUiIntent) {
        // Any intent not matched below falls into the empty else branch and is ignored.
        when (intent) {
            is InviteIntent.UserConfig -> {
                requestWithFlow(request = { api.userConfig() }, success = {
                    sendUiState { withUserConfig(it) }
                })
            }

            is InviteIntent.Fetch -> {
                // Fetch is the only request given a done callback, so the fetch slot can be
                // written by the success, error and done callbacks, and whichever is sent last
                // overwrites the others.
                requestWithFlow(request = { api.inviteFetch() }, success = {
                    sendUiState { withInviteFetched(it) }
                }, done = {
                    sendUiState { withFetchDone() }
                }, error = {
                    sendUiState { withFetchError(it) }
                })
            }

            is InviteIntent.New -> {
                requestWithFlow(showLoading = true, showError = true, request = { api.inviteNew() }, success = {
                    if (it) {
                        // The reload is queued as a separate intent before New is marked
                        // successful, so the new code arrives through the fetch slot rather than
                        // through this result.
                        sendUiIntent(InviteIntent.Fetch())
                        sendUiState { withNewSuccess() }
                    } else {
                        // A false response is handled as a failure: no slot changes, and a
                        // localized message is sent as a LoadUiIntent.Error instead.
                        sendLoadUiIntent(LoadUiIntent.Error(true, getString(R.string.invite_code_new_failed)))
                    }
                })
            }

            is InviteIntent.Details -> {
                requestWithFlow(request = { api.inviteDetails() }, success = {
                    sendUiState { withRecords(it) }
                }, error = {
                    sendUiState { withRecordError(it) }
                })
            }

            is InviteIntent.Transfer -> {
                // The request object comes from the intent unchanged, and transfer handles a false
                // response the same way New does.
                requestWithFlow(showLoading = true, showError = true, request = { api.transfer(intent.request) }, success = {
                    if (it) {
                        sendUiState { withTransferSuccess() }
                    } else {
                        sendLoadUiIntent(LoadUiIntent.Error(true, getString(R.string.transfer_failed)))
                    }
                })
            }

            is InviteIntent.Withdraw -> {
                requestWithFlow(showLoading = true, showError = true, request = { api.withdraw(intent.request) }, success = {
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

    /**
     * Each helper returns a copy of the receiver with one slot replaced and the other five kept,
     * so results from different requests do not wipe each other out.
     */
    private fun InviteState.withUserConfig(bean: UserConfigBean) =
        copy(inviteUserConfigUiState = InviteUserConfigUiState.Success(bean))

    private fun InviteState.withInviteFetched(bean: InviteBean) =
        copy(inviteFetchUiState = InviteFetchUiState.Success(bean))

    private fun InviteState.withNewSuccess() = copy(inviteNewUiState = InviteNewUiState.Success)

    private fun InviteState.withFetchError(message: String) =
        copy(inviteFetchUiState = InviteFetchUiState.Error(message))

    /**
     * Done carries no data, so it replaces any invite data or error message held in the fetch
     * slot.
     */
    private fun InviteState.withFetchDone() = copy(inviteFetchUiState = InviteFetchUiState.Done)

    private fun InviteState.withRecords(bean: List<CommissionBean>) =
        copy(inviteRecordUiState = InviteRecordUiState.Success(bean))

    private fun InviteState.withRecordError(message: String) =
        copy(inviteRecordUiState = InviteRecordUiState.Error(message))

    private fun InviteState.withTransferSuccess() =
        copy(inviteTransferUiState = InviteTransferUiState.Success)

    private fun InviteState.withWithdrawSuccess() =
        copy(inviteWithdrawUiState = InviteWithdrawUiState.Success)

}
