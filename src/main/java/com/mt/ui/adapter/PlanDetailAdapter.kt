/*
 * Renders plan feature rows, each with a support flag and feature text whose embedded links can be
 * tapped. Every bind resets the text view's movement method, link color, gravity and underline
 * handling, so a recycled row does not keep settings from an earlier item.
 */
package com.mt.ui.adapter

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.mt.R
import com.mt.databinding.ItemPlanDetailBinding
import com.mt.domain.model.PlanDetailModel.Feature
import com.mt.utils.getColor
import com.mt.utils.removeLinksUnderline

class PlanDetailAdapter : BaseQuickAdapter<Feature, PlanDetailAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemPlanDetailBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_plan_detail,
            parent,
            false,
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: Feature?) {
        holder.binding.apply {
            // Support is true only when the item reports exactly true; a null item or null flag
            // counts as unsupported.
            support = item?.support == true

            featureView.apply {
                text = item?.feature
                // Without LinkMovementMethod, spans in the text would display but would not
                // respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                // The color comes from the active_blue resource through the project's getColor
                // extension.
                setLinkTextColor(R.color.active_blue.getColor())
                gravity = Gravity.START
                // This runs last, after the text and link settings for this item are in place.
                removeLinksUnderline()
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }
}
