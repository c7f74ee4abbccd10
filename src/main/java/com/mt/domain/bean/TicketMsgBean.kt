/*
 * Ticket detail with its list of messages. Each MessageBean maps is_me from JSON into a private
 * nullable field and exposes it only through is_me().
 */
package com.mt.domain.bean

import com.google.gson.annotations.SerializedName

data class TicketMsgBean(
    val id: Int? = null,
    val subject: String? = null,
    val level: Int? = 0,
    val status: Int? = 0,
    val reply_status: Int? = 0,
    val created_at: Long? = null,
    val message: List<MessageBean>? = null,
) {
    data class MessageBean(
        val id: Int? = null,
        val message: String? = null,
        val created_at: Long? = null,
        @SerializedName("is_me") private val isMe: Boolean? = false,
    ) {
        /**
         * Only an exact true passes, so a missing or null is_me reads as false.
         */
        fun is_me(): Boolean = isMe == true
    }
}
