// stand-in for Toaster's ToastParams (com.hjq.toast)
package com.hjq.toast

import com.hjq.toast.style.CustomToastStyle

class ToastParams {
    @JvmField var text: CharSequence? = null
    @JvmField var style: CustomToastStyle? = null
}
