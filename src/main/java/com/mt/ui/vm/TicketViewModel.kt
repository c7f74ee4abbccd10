/*
 * Turns ticket intents into repository calls and folds each result into one immutable TicketState,
 * which holds a separate sub-state for every ticket action. handleIntent hands each intent to
 * requestWithFlow with callbacks that copy the state with a new sub-state. List and message loads
 * report success, error and done. New, close and reply pass true as the first argument and
 * showError = true. Close and reply send a follow-up intent on success, so their reload runs back
 * through handleIntent.
 */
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

    /**
     * All five sub-states start at INIT, in constructor order: list, new, close, message, reply.
     */
    override suspend fun initUiState(): TicketState {
        return TicketState(
            TicketListUiState.INIT,
            TicketNewUiState.INIT,
            TicketCloseUiState.INIT,
            TicketMsgUiState.INIT,
            TicketReplyUiState.INIT
        )
    }

    /**
     * Each branch changes only its own sub-state through copy, so one action's result never
     * overwrites another's.
     */
    override suspend fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is TicketIntent.List -> requestWithFlow(
                request = { api.ticketList() },
                success = { sendUiState { copy(ticketListUiState = TicketListUiState.Success(it)) } },
                error = { sendUiState { copy(ticketListUiState = TicketListUiState.Error(it)) } },
                done = { sendUiState { copy(ticketListUiState = TicketListUiState.Done) } }
            )

            is TicketIntent.New -> requestWithFlow(
                true,
                showError = true,
                request = { api.ticketNew(intent.request) },
                success = {
                    if (it) {
                        // Only a true result marks success. A false result shows an error message
                        // instead and leaves ticketNewUiState as it was.
                        sendUiState { copy(ticketNewUiState = TicketNewUiState.Success) }
                    } else {
                        sendLoadUiIntent(
                            LoadUiIntent.Error(
                                show = true,
                                msg = getString(R.string.ticket_submission_failed)
                            )
                        )
                    }
                }
            )

            is TicketIntent.Close -> requestWithFlow(
                true,
                showError = true,
                request = { api.ticketClose(intent.request) },
                success = {
                    if (it) {
                        // Reload the list after a ticket was closed
                        sendUiIntent(TicketIntent.List())
                    } else {
                        // A false close result sets Error, and the list reload is not sent.
                        sendUiState { copy(ticketCloseUiState = TicketCloseUiState.Error) }
                    }
                }
            )

            is TicketIntent.Msg -> requestWithFlow(
                request = { api.ticketMsg(intent.id) },
                success = { sendUiState { copy(ticketMsgUiState = TicketMsgUiState.Success(it)) } },
                error = { sendUiState { copy(ticketMsgUiState = TicketMsgUiState.Error(it)) } },
                done = { sendUiState { copy(ticketMsgUiState = TicketMsgUiState.Done) } }
            )

            is TicketIntent.Reply -> requestWithFlow(
                true,
                showError = true,
                request = { api.ticketReply(intent.request) },
                success = {
                    if (it) {
                        // Reload the messages of the ticket that was replied to
                        sendUiIntent(TicketIntent.Msg(intent.request.id ?: 0))
                        // The message reload is sent before Success is set. A null request id
                        // falls back to 0, so messages are then requested for id 0.
                        sendUiState { copy(ticketReplyUiState = TicketReplyUiState.Success) }
                    } else {
                        // As with New, a false reply leaves ticketReplyUiState unchanged and only
                        // shows the error message.
                        sendLoadUiIntent(
                            LoadUiIntent.Error(
                                show = true,
                                msg = getString(R.string.ticket_reply_failed)
                            )
                        )
                    }
                }
            )
        }
    }
}
