/*
 * Binds the user's invite codes to rows that show the code and its creation time.
 */
package com.mt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.mt.databinding.ItemInviteCodeBinding
import com.mt.domain.bean.InviteBean
import com.mt.utils.format

class InviteCodeAdapter : BaseQuickAdapter<InviteBean.CodeBean, InviteCodeAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: InviteBean.CodeBean?) {
        holder.binding.apply {
            code = item?.code
            // created_at is multiplied by 1000 before it is formatted. A missing value becomes 0,
            // so the row still shows a time instead of failing.
            time = ((item?.created_at ?: 0L) * 1000).format("yyyy-MM-dd HH:mm")
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemInviteCodeBinding = ItemInviteCodeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
