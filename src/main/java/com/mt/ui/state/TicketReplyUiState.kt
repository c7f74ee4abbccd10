/*
 * Ticket reply has only INIT and Success, and neither carries data.
 */
package com.mt.ui.state

sealed class TicketReplyUiState {
    object INIT : TicketReplyUiState()
    object Success : TicketReplyUiState()
}
