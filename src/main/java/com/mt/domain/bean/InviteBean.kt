/*
 * A nullable list of CodeBean entries sits next to a nullable list of Int named stat.
 */
package com.mt.domain.bean

data class InviteBean(
    val codes: List<CodeBean>? = null,
    val stat: List<Int>? = null,
) {
    data class CodeBean(
        val id: Int? = null,
        val code: String? = null,
        val status: Int? = 0,
        val created_at: Long? = null,
    )
}
