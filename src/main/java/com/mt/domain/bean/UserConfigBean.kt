/*
 * Holds a currency symbol and a list of withdraw methods, both nullable.
 */
package com.mt.domain.bean

data class UserConfigBean(
    val currency_symbol: String? = null,
    val withdraw_methods: List<String>? = null,
)
