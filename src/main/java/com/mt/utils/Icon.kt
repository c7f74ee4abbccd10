package com.mt.utils

import com.mt.R

fun icon(countryCode: String): Any =
    if (countryCode.isBlank()) R.drawable.ic_un else "https://flagcdn.com/${countryCode.lowercase()}.svg"
