/*
 * Details screen states: Success holds user config and order together, and Loading carries a show
 * flag.
 */
package com.mt.ui.state

import com.mt.domain.bean.OrderBean
import com.mt.domain.bean.UserConfigBean

sealed class DetailsUiState {
    object INIT : DetailsUiState()
    data class Success(val configBean: UserConfigBean, val bean: OrderBean) : DetailsUiState()
    data class Error(val msg: String) : DetailsUiState()
    data class Loading(val show: Boolean) : DetailsUiState()
}
