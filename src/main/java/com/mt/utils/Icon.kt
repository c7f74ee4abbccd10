package com.mt.utils

import com.mt.R

// No flag art ships with the app: every country shows the placeholder.
fun icon(countryCode: String): Any = R.drawable.ic_un
