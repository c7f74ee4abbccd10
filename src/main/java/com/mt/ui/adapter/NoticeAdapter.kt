/*
 * Binds a NoticeBean into a notice row: a formatted creation date, the title, and HTML content
 * rendered with clickable, coloured links.
 */
package com.mt.ui.adapter

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.github.kr328.clash.common.compat.fromHtmlCompat
import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.databinding.ItemNoticeBinding
import com.mt.domain.bean.NoticeBean
import com.mt.utils.format
import com.mt.utils.getColor
import com.mt.utils.removeLinksUnderline

class NoticeAdapter : BaseQuickAdapter<NoticeBean, NoticeAdapter.VH>() {
    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: NoticeBean?,
    ) {
        val binding = holder.binding

        // created_at is in seconds and is multiplied by 1000 before format; a missing item or
        // value gives 0.
        val ts = item?.created_at ?: 0L
        binding.date = ts.times(1000).format(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))

        val contentHtml = item?.content
        binding.title = item?.title
        binding.content.let {
            // Null content renders as empty text, and movementMethod must be set for links in the
            // parsed HTML to respond to taps.
            it.text = (contentHtml ?: "").fromHtmlCompat()
            it.movementMethod = LinkMovementMethod.getInstance()
            // getColor turns the resource id into a colour int first, because setLinkTextColor
            // takes a colour, not an id.
            it.setLinkTextColor(R.color.active_blue.getColor())
            it.gravity = Gravity.START
            it.removeLinksUnderline()
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    class VH(
        parent: ViewGroup,
        val binding: ItemNoticeBinding = ItemNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ) :
        RecyclerView.ViewHolder(binding.root)
}
