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
import com.mt.utils.getDp

class TicketMsgAdapter : BaseQuickAdapter<TicketMsgBean.MessageBean, TicketMsgAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: TicketMsgBean.MessageBean?) {
        holder.binding.apply {
            message = item?.message
            time = ((item?.created_at ?: 0L) * 1000).formatQQTime()
            //设置container
            container.apply {
                val params = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
                params.gravity = if (item?.is_me() == true) Gravity.END else Gravity.START
                params.setMargins(16.getDp(), 10.getDp(), 16.getDp(), 0)
                layoutParams = params
            }
            //设置详细
            bubble.apply {
                val params = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
                params.gravity = if (item?.is_me() == true) Gravity.END else Gravity.START
                val start = if (item?.is_me() == true) 50.getDp() else 16.getDp()
                val end = if (item?.is_me() == true) 16.getDp() else 50.getDp()
                params.setMargins(start, 8.getDp(), end, 0.getDp())
                layoutParams = params
                val colorId = if (item?.is_me() == true) R.color.dark else R.color.active_blue
                val color = colorId.getColor()
                when {
                    this.OooO0Oo() -> {
                        throw RuntimeException(
                            "shapeMode为MODE_DASHLINE," + "不允许设置此属性"
                        )
                    }

                    !Oooo0o -> {
                        return
                    }

                    OooOoO != null -> {
                        throw UnsupportedOperationException(
                            "使用了ShadowLayout_hl_layoutBackground_true属性，要与" +
                                    "ShadowLayout_hl_layoutBackground属性统一为颜色"
                        )
                    }

                    else -> {
                        OooOoOO = color
                        OooOoo = -101
                        OooOooO = -101
                        OooOooo = -101
                        if (this.OooOo0o == 2) {
                            if (!this.isSelected) {
                                OooOo.setColors(intArrayOf(OooOoOO, OooOoOO))
                            }
                        } else {
                            this.OooOo.setColors(intArrayOf(color, color))
                        }
                        this@apply.postInvalidate()

                    }
                }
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
