/*
 * show is an Int that defaults to 0, and created_at is a nullable Long.
 */
package com.mt.domain.bean

data class NoticeBean(
    val id: Int? = null,
    val title: String? = null,
    val content: String? = null,
    val tags: List<String>? = null,
    val show: Int? = 0,
    val created_at: Long? = null,
)
