/*
 * level, status and reply_status default to 0, while id, subject and created_at default to null.
 */
package com.mt.domain.bean

data class TicketBean(
    val id: Int? = null,
    val subject: String? = null,
    val level: Int? = 0,
    val status: Int? = 0,
    val reply_status: Int? = 0,
    val created_at: Long? = null,
)
