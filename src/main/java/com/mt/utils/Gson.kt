/*
 * Gson helpers that never throw to the caller. Empty, null or unparsable input gives null. A
 * failed toJson gives an empty string.
 */
package com.mt.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> String?.fromJson(): T? {
    return try {
        // The anonymous TypeToken captures the reified T, generic arguments included, so lists and
        // maps parse into the right element types.
        if (this.isNullOrEmpty()) null
        else Gson().fromJson<T>(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        null
    }
}

fun Any.toJson(): String {
    return try {
        Gson().toJson(this)
    } catch (e: Exception) {
        ""
    }
}
