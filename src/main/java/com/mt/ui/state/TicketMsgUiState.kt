/*
 * Ticket-message load states: INIT, Done, an Error carrying text, or a Success holding the loaded
 * TicketMsgBean.
 */
package com.mt.ui.state

import com.mt.domain.bean.TicketMsgBean

sealed class TicketMsgUiState {
    object INIT : TicketMsgUiState()
    data class Error(val msg: String) : TicketMsgUiState()
    object Done : TicketMsgUiState()
    data class Success(val bean: TicketMsgBean) : TicketMsgUiState()
}
