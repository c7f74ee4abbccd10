/*
 * Shows one notice using the title, content and time that the list screen put on the intent. main
 * sets the title, formats the time, and renders the content as HTML with clickable links.
 */
package com.mt.ui.screen.notice

import android.text.method.LinkMovementMethod
import android.view.Gravity
import com.github.kr328.clash.common.compat.fromHtmlCompat
import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.databinding.ActivityNoticeDetailBinding
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.format
import com.mt.utils.content
import com.mt.utils.getColor
import com.mt.utils.time
import com.mt.utils.title
import com.mt.utils.removeLinksUnderline

class NoticeDetailActivity: BaseActivity<ActivityNoticeDetailBinding, Any>({
    ActivityNoticeDetailBinding.inflate(it)
}) {

    override suspend fun main() {
        applyStatus()
        applyToolbar()
        binding.setTitle(intent.title)
        // The stored time is in seconds
        binding.setTime((intent.time ?: 0L).times(1000).format(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())))
        binding.tvContent.apply {
            text = (intent.content ?: "").fromHtmlCompat()
            // Without this movement method, taps on links in the HTML would do nothing.
            movementMethod = LinkMovementMethod.getInstance()
            setLinkTextColor(R.color.active_blue.getColor())
            gravity = Gravity.START
            // Called after the text is assigned, so it acts on the links parsed from the content.
            removeLinksUnderline()
        }
    }
}
