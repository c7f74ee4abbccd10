/*
 * Coupon verification state: INIT until a CouponsBean arrives as Success; there is no error case.
 */
package com.mt.ui.state

import com.mt.domain.bean.CouponsBean

sealed class VerifyCouponsUiState {
    object INIT : VerifyCouponsUiState()

    data class Success(val bean: CouponsBean) : VerifyCouponsUiState()
}
