/*
 * Order-list status: INIT, Success with the orders, Error with a message, or Done.
 */
package com.mt.ui.state

import com.mt.domain.bean.OrderBean

sealed class ListUiState {
    object Done:ListUiState()
    object INIT:ListUiState()
    data class Success( val list:List<OrderBean>):ListUiState()
    data class Error(val msg: String):ListUiState()
}
