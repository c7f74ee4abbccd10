/*
 * Parcelable user info. Email, uuid and plan_id stay null until given, while both balances and
 * both remind flags default to 0. Traffic and time values are held as Long.
 */
package com.mt.domain.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoBean(
    val email: String? = null,
    val transfer_enable: Long? = null,
    val created_at: Long? = null,
    val expired_at: Long? = null,
    val balance: Int? = 0,
    val commission_balance: Int? = 0,
    val plan_id: Int? = null,
    val remind_expire: Int? = 0,
    val remind_traffic: Int? = 0,
    val uuid: String? = null,
) : Parcelable
