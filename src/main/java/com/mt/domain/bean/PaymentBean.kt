package com.mt.domain.bean

data class PaymentBean(
    val id: Int? = null,
    val name: String? = null,
    val payment: String? = null,
    val icon: String? = null,
    val handling_fee_fixed: Int? = null,
    val handling_fee_percent: Double? = null,
)
