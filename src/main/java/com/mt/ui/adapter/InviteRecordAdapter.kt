package com.mt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.mt.R
import com.mt.databinding.ItemInviteRecordBinding
import com.mt.domain.bean.CommissionBean
import com.mt.utils.format
import com.mt.utils.toPriceShow

/**
 * Binds commission records to rows that show the amount earned, the order amount and the time.
 * Every amount carries the currency symbol held in this adapter.
 */
class InviteRecordAdapter : BaseQuickAdapter<CommissionBean, InviteRecordAdapter.VH>() {
    /**
     * Empty until the screen gets the user config and sets it. The screen then rebinds every row
     * so the symbol appears.
     */
    var currencySymbol = ""

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: CommissionBean?) {
        holder.binding.apply {
            // The earned amount is always shown with a leading plus sign, followed by the symbol
            // and the formatted amount.
            amount = "+" + currencySymbol + item?.get_amount.toPriceShow()
            // The order amount is put into a string resource format, so translations decide where
            // the amount goes.
            orderAmount = context.getString(R.string.invite_order_amount_format, currencySymbol + item?.order_amount.toPriceShow())
            time = ((item?.created_at ?: 0L) * 1000).format("yyyy-MM-dd HH:mm")
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemInviteRecordBinding = ItemInviteRecordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
