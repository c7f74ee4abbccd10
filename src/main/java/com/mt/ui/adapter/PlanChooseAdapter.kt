/*
 * Turns each PlanBean into a plan row showing the name, one price with its billing period, and a
 * traffic label. The price comes from the first non-null price field in a fixed order. The period
 * labels come from ENV.DICT, and the currency symbol is a shared adapter field placed in front of
 * every price.
 */
package com.mt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.data.ENV
import com.mt.databinding.ItemPlanChooseBinding
import com.mt.domain.bean.PlanBean
import com.mt.utils.matchTrafficUnlimited
import com.mt.utils.toPriceShow

class PlanChooseAdapter : BaseQuickAdapter<PlanBean, PlanChooseAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemPlanChooseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_plan_choose,
            parent,
            false,
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Public and mutable, so a caller can set the symbol before rows are bound; every later bind
     * prefixes each price with it.
     */
    var currencySymbol: String = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())

    override fun onBindViewHolder(holder: VH, position: Int, item: PlanBean?) {
        holder.binding.apply {
            // ENV.DICT supplies the period label constants used below. The this@apply qualifiers
            // are needed because the local price and period variables would otherwise shadow the
            // binding fields.
            with(ENV.DICT) {
                var period = ""
                var price = ""
                // The first non-null field wins, checked from monthly to one-time. For example, a
                // null month_price and a non-null quarter_price pick QUARTER_PRICE_TEXT with the
                // quarterly price. If every field is null, both strings stay empty, so the row
                // shows just the symbol and a space, and a lone slash.
                listOf(
                    MONTH_PRICE_TEXT to item?.month_price,
                    QUARTER_PRICE_TEXT to item?.quarter_price,
                    HALF_YEAR_PRICE_TEXT to item?.half_year_price,
                    YEAR_PRICE_TEXT to item?.year_price,
                    TWO_YEAR_PRICE_TEXT to item?.two_year_price,
                    THREE_YEAR_PRICE_TEXT to item?.three_year_price,
                    ONETIME_PRICE_TEXT to item?.onetime_price
                ).firstOrNull { it.second != null }?.also {
                    period = it.first
                    price = it.second.toPriceShow()
                }
                this@apply.name = item?.name
                this@apply.price = "$currencySymbol $price"
                this@apply.period = "/$period"
            }

            // Traffic is null when transfer_enable is null; otherwise it is the
            // matchTrafficUnlimited result.
            traffic = item?.transfer_enable?.let { it.matchTrafficUnlimited() }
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
