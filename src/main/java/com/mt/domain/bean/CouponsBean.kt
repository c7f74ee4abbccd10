package com.mt.domain.bean

data class CouponsBean(
    val id: Int? = null,
    val code: String? = null,
    val name: String? = null,
    val type: Int? = null,
    val value: Int? = null,
    val limit_plan_ids: List<String>? = null,
    val limit_period: List<String>? = null,
)
