/*
 * Binds an OrderBean into an order row showing the plan name, price, creation time and a status
 * label. The label text and the status-bar colour are picked together from the integer status
 * code. Nullable fields fall back to "" or 0 before display.
 */
package com.mt.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.databinding.ItemOrderBinding
import com.mt.domain.bean.OrderBean
import com.mt.utils.format
import com.mt.utils.getColor
import com.mt.utils.toPriceShow

// 订单列表
class OrderListAdapter : BaseQuickAdapter<OrderBean, OrderListAdapter.VH>() {
    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: OrderBean?,
    ) {
        val binding = holder.binding

        // 订单状态(0待支付 1开通中 2已取消 3已完成 4已折抵)
        val status = item?.status

        binding.planName = item?.plan?.name ?: ""
        val statusBar = binding.statusBar

        // toPriceShow is called on the nullable total_amount, so a missing item or amount is left
        // to that extension to handle.
        binding.price = item?.total_amount.toPriceShow()
        // created_at is in seconds, and times 1000 converts it to milliseconds before formatting;
        // for example, 1000 becomes 1000000.
        val ts = item?.created_at ?: 0L
        binding.createdAt = ts.times(1000).format(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        // A code outside 0..4, or a null status, matches no branch, so statusText and the bar
        // colour keep whatever an earlier bind of this recycled holder set.
        when (status) {
            0 -> {
                // 待支付
                binding.statusText = context.getString(R.string.order_pending_payment)
                statusBar.setBackgroundColor(R.color.red.getColor())
            }

            1 -> {
                // 开通中
                binding.statusText = context.getString(R.string.order_pending_active)
                statusBar.setBackgroundColor(R.color.warning_yellow.getColor())
            }

            2 -> {
                // 已取消
                binding.statusText = context.getString(R.string.order_canceled)
                statusBar.setBackgroundColor(R.color.text_unimportant_dark.getColor())
            }

            3 -> {
                // 已完成
                binding.statusText = context.getString(R.string.order_completed)
                statusBar.setBackgroundColor(R.color.green.getColor())
            }

            4 -> {
                // 已折抵
                binding.statusText = context.getString(R.string.order_converted)
                statusBar.setBackgroundColor(R.color.active_blue.getColor())
            }
        }
    }

    /**
     * Each holder inflates its own ItemOrderBinding without attaching it to the parent.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    class VH(
        parent: ViewGroup,
        val binding: ItemOrderBinding = ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ) :
        RecyclerView.ViewHolder(binding.root)
}
