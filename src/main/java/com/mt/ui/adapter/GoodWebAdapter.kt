/*
 * Binds home navigation links, each a text and an icon loaded from its URL. Coil loads the icon
 * with the app's SVG-capable loader, so vector icons can be shown as well as bitmaps.
 */
package com.mt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.mt.R
import com.mt.databinding.ItemGoodWebBinding
import com.mt.domain.bean.MtConfigBean
import com.mt.utils.svgLoader

// Home links from the panel config (homeNav)
class GoodWebAdapter : BaseQuickAdapter<MtConfigBean.HomeNavBean.ListBean, GoodWebAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: MtConfigBean.HomeNavBean.ListBean?) {
        holder.binding.text = item?.text
        // While loading and on failure, including a null URL, the same fallback drawable is shown.
        holder.binding.icon.load(item?.icon, context.svgLoader()) {
            error(R.drawable.ic_un)
            placeholder(R.drawable.ic_un)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    class VH(
        parent: ViewGroup,
        val binding: ItemGoodWebBinding = ItemGoodWebBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ) : RecyclerView.ViewHolder(binding.root)
}
