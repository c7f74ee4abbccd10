/*
 * Holds a token and auth_data, both nullable, and an is_admin Int that defaults to 0.
 */
package com.mt.domain.bean

data class SignBean(
    val token: String? = null,
    val auth_data: String? = null,
    val is_admin: Int? = 0,
)
