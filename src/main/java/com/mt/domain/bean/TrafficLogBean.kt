/*
 * u and d are Long values that default to 0, and record_at defaults to null.
 */
package com.mt.domain.bean

data class TrafficLogBean(
    val u: Long? = 0,
    val d: Long? = 0,
    val record_at: Long? = null,
)
