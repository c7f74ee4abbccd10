// Clash core stand-in: the common module's logger (android.util.Log with one tag).
package com.github.kr328.clash.common.log

object Log {
    private const val TAG = "ClashCore"

    fun d(message: String) = android.util.Log.d(TAG, message)
    fun i(message: String) = android.util.Log.i(TAG, message)
}
