/*
 * Payment option with nullable id, name, payment and icon fields.
 */
package com.mt.domain.bean

data class PaymentBean(
    val id: Int? = null,
    val name: String? = null,
    val payment: String? = null,
    val icon: String? = null,
)
