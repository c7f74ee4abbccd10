/*
 * Renders ticket conversation messages in a RecyclerView as chat bubbles, with each row's
 * alignment, margins and color chosen by whether the message's is_me() returns true.
 * onCreateViewHolder inflates a fresh ItemTicketMsgBinding per holder. onBindViewHolder rewrites
 * the text, the time, both views' layout params and the bubble background on every bind, so a
 * recycled row never keeps the side or color of the item it showed before.
 */
package com.mt.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.mt.R
import com.mt.databinding.ItemTicketMsgBinding
import com.mt.domain.bean.TicketMsgBean
import com.mt.utils.formatQQTime
import com.mt.utils.getColor
import com.mt.utils.dp

class TicketMsgAdapter : BaseQuickAdapter<TicketMsgBean.MessageBean, TicketMsgAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: TicketMsgBean.MessageBean?) {
        holder.binding.apply {
            message = item?.message
            // created_at is multiplied by 1000 before formatQQTime, so it is read as seconds and
            // turned into milliseconds, e.g. 1700000000 becomes 1700000000000; a null item or
            // timestamp falls back to 0.
            time = ((item?.created_at ?: 0L) * 1000).formatQQTime()
            //设置container
            container.apply {
                // New params are built on each bind instead of editing the old ones, so gravity
                // and margins always match the current item.
                val params = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
                params.gravity = if (item?.is_me() == true) Gravity.END else Gravity.START
                params.setMargins(16.dp, 10.dp, 16.dp, 0)
                layoutParams = params
            }
            //设置详细
            bubble.apply {
                val params = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
                params.gravity = if (item?.is_me() == true) Gravity.END else Gravity.START
                // Margins are mirrored: own messages get 50dp on the start side and 16dp on the
                // end, others the reverse, leaving the wide gap on the side away from the bubble.
                val start = if (item?.is_me() == true) 50.dp else 16.dp
                val end = if (item?.is_me() == true) 16.dp else 50.dp
                params.setMargins(start, 8.dp, end, 0.dp)
                layoutParams = params
                // A null item counts as not mine, so it gets START gravity, a 16dp start margin
                // and the active_blue color.
                val colorId = if (item?.is_me() == true) R.color.dark else R.color.active_blue
                val color = colorId.getColor()
                setLayoutBackground(color)
            }
        }
    }


    class VH(
        parent: ViewGroup,
        val binding: ItemTicketMsgBinding = ItemTicketMsgBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
