/*
 * Shows a notice dialog from one notice config entry, with default strings for a missing or empty
 * title or button label and empty text for missing content. Each button is visible only if its
 * label was supplied; if neither was, the positive button is shown anyway. The positive button
 * opens the entry's link, if any, in a browser and then dismisses.
 */
package com.mt.ui.components

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.mt.R
import com.mt.base.BaseDialog
import com.mt.databinding.DialogMtNoticeBinding
import com.mt.domain.bean.MtConfigBean
import com.mt.utils.getString
import com.mt.utils.openInBrowser

class NoticeDialog(
    private val activity: Activity,
    private val bean: MtConfigBean.NoticeListBean
) : BaseDialog<DialogMtNoticeBinding>({ inflater: LayoutInflater ->
    DataBindingUtil.inflate<DialogMtNoticeBinding>(
        inflater,
        R.layout.dialog_mt_notice,
        null,
        false,
    )
}, activity, R.style.dialog_tips) {
    override suspend fun main() {
        // With back-press and outside-touch cancelling both off, only the two buttons close the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.title = bean.title?.takeIf { it.isNotEmpty() } ?: getString(R.string.default_dialog_title)
        binding.content = bean.content?.takeIf { it.isNotEmpty() } ?: ""
        binding.negative = bean.negative?.takeIf { it.isNotEmpty() } ?: getString(R.string.default_dialog_negative)
        binding.positive = bean.position?.takeIf { it.isNotEmpty() } ?: getString(R.string.default_dialog_positive)
        // Visibility checks the raw bean value, not the fallback label: a null negative still gets
        // the default text but stays hidden.
        binding.negativeVisible = bean.negative?.isNotEmpty() == true
        binding.positiveVisible = bean.position?.isNotEmpty() == true
        // Make sure at least one button is shown
        if (!binding.negativeVisible && !binding.positiveVisible) {
            binding.positiveVisible = true
        }
        binding.negativeButton.setOnClickListener {
            dismiss()
        }
        binding.positiveButton.setOnClickListener {
            bean.positionLink?.takeIf { it.isNotEmpty() }?.let {
                activity.openInBrowser(it)
            }
            dismiss()
        }
    }
}
