/*
 * Amounts default to 0, while id, trade_no and created_at default to null.
 */
package com.mt.domain.bean

data class CommissionBean(
    val id: Int? = null,
    val trade_no: String? = null,
    val order_amount: Int? = 0,
    val get_amount: Int? = 0,
    val created_at: Long? = null,
)
