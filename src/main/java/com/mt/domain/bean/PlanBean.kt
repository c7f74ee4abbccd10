/*
 * Parcelable plan with a nullable Int price for each billing period, plus onetime and reset
 * prices. Every price defaults to null rather than 0, so an unset price stays distinct from zero.
 */
package com.mt.domain.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlanBean(
    val id: Int? = null,
    val name: String? = null,
    val content: String? = null,
    val transfer_enable: Long? = null,
    val month_price: Int? = null,
    val quarter_price: Int? = null,
    val half_year_price: Int? = null,
    val year_price: Int? = null,
    val two_year_price: Int? = null,
    val three_year_price: Int? = null,
    val onetime_price: Int? = null,
    val reset_price: Int? = null,
) : Parcelable
