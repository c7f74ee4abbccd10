/*
 * Ticket creation has only two states, INIT and Success, and neither carries data.
 */
package com.mt.ui.state

sealed class TicketNewUiState {
    object INIT : TicketNewUiState()
    object Success : TicketNewUiState()
}
