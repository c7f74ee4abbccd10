/*
 * app_url is non-null and defaults to an empty string. email_whitelist_suffix is typed Any, so its
 * shape is not fixed.
 */
package com.mt.domain.bean

data class ConfigBean(
    val is_email_verify: Int? = 0,
    val is_invite_force: Int? = 0,
    val email_whitelist_suffix: Any? = null,
    val app_url: String = "",
    val logo: String? = null,
)
