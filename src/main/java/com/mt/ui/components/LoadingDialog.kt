/*
 * Loading dialog whose show and dismiss ignore calls that would not change its visibility; main()
 * makes it non-cancelable, and show can set an optional message.
 */
package com.mt.ui.components

import android.app.Activity
import com.mt.R
import com.mt.base.BaseDialog
import com.mt.databinding.DialogLoadingBinding

class LoadingDialog(
    activity: Activity
) : BaseDialog<DialogLoadingBinding>(
    DialogLoadingBinding::inflate,
    activity,
    R.style.LoadingDialog
) {

    override suspend fun main() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun show(msg: String? = null) {
        if (isShowing) return
        super.show()
        // A null or blank message leaves the message view's current text unchanged.
        msg?.takeIf {
            it.isNotBlank()
        }?.also {
            binding.message.text = it
        }
    }

    override fun show() {
        show(null)
    }

    override fun dismiss() {
        if (!isShowing) return
        super.dismiss()
    }

}
