/*
 * Binds each TrafficLogBean to an ItemTrafficLogBinding row. The u and d values and their sum are
 * each passed through flowAutoShow, and record_at is turned into a time string. A null item shows
 * zero for every field.
 */
package com.mt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.firebase.OooO0O0_2
import com.mt.databinding.ItemTrafficLogBinding
import com.mt.domain.bean.TrafficLogBean
import com.mt.utils.flowAutoShow
import com.mt.utils.format

class TrafficLogAdapter : BaseQuickAdapter<TrafficLogBean, TrafficLogAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: TrafficLogBean?) {
        val upload = item?.u ?: 0
        val download = item?.d ?: 0
        holder.binding.apply {
            this.upload = upload.toDouble().flowAutoShow()
            this.download = download.toDouble().flowAutoShow()
            // The total is summed after converting both values to Double, so 1024 and 2048 give
            // 3072.0 before formatting.
            this.total = (upload.toDouble() + download.toDouble()).flowAutoShow()
            // record_at is multiplied by 1000, treating it as seconds like created_at in ticket
            // messages; the argument given to format comes from OooO0O0_2.OooOOO0.
            this.time = ((item?.record_at ?: 0L) * 1000).format(
                OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
            )
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemTrafficLogBinding = ItemTrafficLogBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
