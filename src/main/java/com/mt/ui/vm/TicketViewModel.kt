package com.mt.ui.vm

import com.mt.R
import com.mt.base.BaseViewModel
import com.mt.base.IUiIntent
import com.mt.base.LoadUiIntent
import com.mt.domain.repository.ApiRepository
import com.mt.ui.intent.TicketIntent
import com.mt.ui.state.TicketCloseUiState
import com.mt.ui.state.TicketListUiState
import com.mt.ui.state.TicketMsgUiState
import com.mt.ui.state.TicketNewUiState
import com.mt.ui.state.TicketReplyUiState
import com.mt.ui.state.TicketState
import com.mt.utils.getString

class TicketViewModel(private val api: ApiRepository) : BaseViewModel<TicketState, TicketIntent>() {

    override suspend fun initUiState(): TicketState {
        return TicketState(
            TicketListUiState.INIT,
            TicketNewUiState.INIT,
            TicketCloseUiState.INIT,
            TicketMsgUiState.INIT,
            TicketReplyUiState.INIT
        )
    }

    override suspend fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is TicketIntent.List -> requestWithFlow(
                request = { api.ticketList() },
                success = { sendUiState { copy(listState = TicketListUiState.Success(it)) } },
                error = { sendUiState { copy(listState = TicketListUiState.Error(it)) } },
                complete = { sendUiState { copy(listState = TicketListUiState.Done) } }
            )

            is TicketIntent.New -> requestWithFlow(
                true,
                forceJudge = true,
                request = { api.ticketNew(intent.request) },
                success = {
                    if (it) {
                        sendUiState { copy(newState = TicketNewUiState.Success) }
                    } else {
                        sendLoadUiIntent(
                            LoadUiIntent.Error(
                                isLoading = true,
                                msg = R.string.ticket_submission_failed.getString()
                            )
                        )
                    }
                }
            )

            is TicketIntent.Close -> requestWithFlow(
                true,
                forceJudge = true,
                request = { api.ticketClose(intent.request) },
                success = {
                    if (it) {
                        // Reload the list after a ticket was closed
                        sendUiIntent(TicketIntent.List())
                    } else {
                        sendUiState { copy(closeState = TicketCloseUiState.Error) }
                    }
                }
            )

            is TicketIntent.Msg -> requestWithFlow(
                request = { api.ticketMsg(intent.id) },
                success = { sendUiState { copy(msgResultState = TicketMsgUiState.Success(it)) } },
                error = { sendUiState { copy(msgResultState = TicketMsgUiState.Error(it)) } },
                complete = { sendUiState { copy(msgResultState = TicketMsgUiState.Done) } }
            )

            is TicketIntent.Reply -> requestWithFlow(
                true,
                forceJudge = true,
                request = { api.ticketReply(intent.request) },
                success = {
                    if (it) {
                        // Reload the messages of the ticket that was replied to
                        sendUiIntent(TicketIntent.Msg(intent.request.id ?: 0))
                        sendUiState { copy(replyState = TicketReplyUiState.Success) }
                    } else {
                        sendLoadUiIntent(
                            LoadUiIntent.Error(
                                isLoading = true,
                                msg = R.string.ticket_reply_failed.getString()
                            )
                        )
                    }
                }
            )
        }
    }
}
