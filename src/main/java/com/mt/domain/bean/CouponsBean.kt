/*
 * Coupon entry whose id, code and name are nullable and default to null.
 */
package com.mt.domain.bean

data class CouponsBean(
    val id: Int? = null,
    val code: String? = null,
    val name: String? = null,
)
