/*
 * Embeds the full PlanBean alongside its plan_id. total_amount and status default to 0.
 */
package com.mt.domain.bean

data class OrderBean(
    val trade_no: String? = null,
    val plan_id: Int? = null,
    val period: String? = null,
    val total_amount: Int? = 0,
    val status: Int? = 0,
    val created_at: Long? = null,
    val plan: PlanBean? = null,
)
