/*
 * Shows Toaster messages in four styles, error, info, success and warning, and each style uses its
 * own layout. The String versions show the receiver text, and the Int versions pass the receiver
 * to getString. Every function builds a fresh ToastParams with BOTTOM gravity and the same 0 and
 * 100.dp arguments, so only the layout resource differs.
 */
package com.mt.utils

import android.view.Gravity
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.CustomToastStyle
import com.mt.R

/**
 * Toast 扩展函数 - 基于 Toaster 的四种样式
 */

// ==================== 字符串版本 ====================

fun String.toastError() {
    Toaster.show(
        ToastParams().apply {
            // Inside apply, plain this is the ToastParams, so the labelled this@toastError is
            // needed to reach the receiver String.
            this.text = this@toastError
            // All eight functions share the arguments after the layout, so changing the placement
            // means editing each copy.
            this.style = CustomToastStyle(
                R.layout.toast_error,
                Gravity.BOTTOM,
                0,
                100.dp
            )
        }
    )
}

fun String.toastInfo() {
    Toaster.show(
        ToastParams().apply {
            this.text = this@toastInfo
            this.style = CustomToastStyle(
                R.layout.toast_info,
                Gravity.BOTTOM,
                0,
                100.dp
            )
        }
    )
}

fun String.toastSuccess() {
    Toaster.show(
        ToastParams().apply {
            this.text = this@toastSuccess
            this.style = CustomToastStyle(
                R.layout.toast_success,
                Gravity.BOTTOM,
                0,
                100.dp
            )
        }
    )
}

fun String.toastWarning() {
    Toaster.show(
        ToastParams().apply {
            this.text = this@toastWarning
            this.style = CustomToastStyle(
                R.layout.toast_warning,
                Gravity.BOTTOM,
                0,
                100.dp
            )
        }
    )
}

// ==================== 资源 ID 版本 ====================

fun Int.toastError() {
    Toaster.show(
        ToastParams().apply {
            // The receiver Int goes to getString, so callers pass a string resource id, not a
            // number to display.
            this.text = getString(this@toastError)
            this.style = CustomToastStyle(
                R.layout.toast_error,
                Gravity.BOTTOM,
                0,
                100.dp
            )
        }
    )
}

fun Int.toastInfo() {
    Toaster.show(
        ToastParams().apply {
            // This is the same as the String toastInfo, except that the text comes from the
            // getString lookup.
            this.text = getString(this@toastInfo)
            this.style = CustomToastStyle(
                R.layout.toast_info,
                Gravity.BOTTOM,
                0,
                100.dp
            )
        }
    )
}

fun Int.toastSuccess() {
    Toaster.show(
        ToastParams().apply {
            this.text = getString(this@toastSuccess)
            this.style = CustomToastStyle(
                R.layout.toast_success,
                Gravity.BOTTOM,
                0,
                100.dp
            )
        }
    )
}

fun Int.toastWarning() {
    Toaster.show(
        ToastParams().apply {
            this.text = getString(this@toastWarning)
            this.style = CustomToastStyle(
                R.layout.toast_warning,
                Gravity.BOTTOM,
                0,
                100.dp
            )
        }
    )
}
