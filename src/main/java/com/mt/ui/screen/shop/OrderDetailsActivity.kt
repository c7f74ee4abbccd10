/*
 * Shows one order's details and, while it is unpaid, lets the user pick a payment method and check
 * out, or close the order. The trade number from the intent is set on the view model before the
 * Details request, since that request carries no argument. The adapter rows and mPayments are
 * filled from the same list in the same order, so a row's index selects its PaymentBean. A
 * successful checkout opens the returned payment URL in the browser.
 */
package com.mt.ui.screen.shop

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.data.ENV
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ActivityOrderDetailBinding
import com.mt.domain.bean.OrderBean
import com.mt.domain.bean.PaymentBean
import com.mt.domain.bean.UserConfigBean
import com.mt.domain.model.PayMethodModel
import com.mt.domain.request.OrderCheckoutRequest
import com.mt.ui.adapter.PayMethodAdapter
import com.mt.ui.components.TipsDialog
import com.mt.ui.intent.OrderIntent
import com.mt.ui.state.CancelUiState
import com.mt.ui.state.CheckoutUiState
import com.mt.ui.state.OrderState
import com.mt.ui.state.PaymentListUiState
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.ui.screen.collectLoading
import com.mt.utils.collectUiStateFlow
import com.mt.utils.format
import com.mt.utils.openInBrowser
import com.mt.utils.toPriceShow
import com.mt.utils.toastError
import com.mt.utils.toastWarning
import com.mt.utils.tradeNo

class OrderDetailsActivity : BaseActivity<ActivityOrderDetailBinding, Any>(ActivityOrderDetailBinding::inflate) {
    val mViewModel by lazy(LazyThreadSafetyMode.NONE) { OrderViewModelProvider(this, null, null, null).invoke() }
    val mTradeNo by lazy { intent.tradeNo ?: "" }
    private val rvAdapter by lazy { PayMethodAdapter() }
    private var mPayments: List<PaymentBean> = emptyList()
    /**
     * Ensures the payment list and Check requests are sent only once, even if loadOrderUi runs
     * again for a refreshed order.
     */
    private var mChecking = false

    @SuppressLint("NotifyDataSetChanged")
    override suspend fun main() {
        applyStatus()
        applyToolbar()
        // Must be set before Details() is sent below, because Details() takes no trade number.
        mViewModel.tradeNo = mTradeNo
        binding.payMethodList.adapter = rvAdapter
        rvAdapter.setOnItemClickListener { _, _, position ->
            rvAdapter.items.forEachIndexed { index, model -> model.checked = index == position }
            rvAdapter.notifyDataSetChanged()
        }
        binding.closeButton.setOnClickListener { TipsDialog(this).show(CloseOrderTipsAction(this)) }
        binding.checkoutButton.setOnClickListener {
            val payTip = ConfigHelper.mtConfig?.payTip
            // When the configured pay tip has show set, checkout waits for the dialog's positive
            // button. In all other cases, including a missing config, it runs at once.
            if (payTip?.show == true) TipsDialog(this).show {
                title(payTip.title)
                content(payTip.content)
                positive { checkout() }
            } else checkout()
        }
        collectLoading(mViewModel)
        mViewModel.collectUiStateFlow(this, { state: OrderState -> state.detailsUiState }) {
            OrderStateRenderer(this)(it)
        }
        mViewModel.collectUiStateFlow(this, { state: OrderState -> state.paymentListUiState }) {
            if (it is PaymentListUiState.Success) {
                mPayments = it.list
                // The first method is preselected, so checkout has a choice even if the user never
                // taps a row.
                rvAdapter.submitList(it.list.mapIndexed { index, bean -> PayMethodModel(bean.name, index == 0) })
            }
        }
        mViewModel.collectUiStateFlow(this, { state: OrderState -> state.checkoutUiState }) {
            // If data is not a String, the safe cast yields null and that null is passed to
            // openInBrowser.
            if (it is CheckoutUiState.Success) openInBrowser(it.bean.data as? String)
        }
        mViewModel.collectUiStateFlow(this, { state: OrderState -> state.cancelUiState }) {
            if (it is CancelUiState.Error) toastError(getString(R.string.order_close_failed))
        }
        mViewModel.sendUiIntent(OrderIntent.Details())
    }

    /**
     * Fills every detail row from the order. Status codes 0 to 3 map to their strings, and any
     * other code reads as converted.
     */
    fun loadOrderUi(configBean: UserConfigBean, bean: OrderBean) {
        binding.planNameText.text = bean.plan?.name
        binding.statusText.text = getString(
            when (bean.status) {
                0 -> R.string.order_pending_payment
                1 -> R.string.order_pending_active
                2 -> R.string.order_canceled
                3 -> R.string.order_completed
                else -> R.string.order_converted
            }
        )
        binding.amountText.text = getString(
            R.string.order_amount_format, configBean.currency_symbol.orEmpty(), bean.total_amount.toPriceShow()
        )
        binding.periodText.text = getString(R.string.order_period_format, periodText(bean.period))
        binding.tradeNoText.text = getString(R.string.order_trade_no_format, bean.trade_no)
        binding.createdAtText.text =
            getString(R.string.order_created_format, ((bean.created_at ?: 0L) * 1000).format(DATE_FORMAT))
        // The payment area shows only for status 0, pending payment.
        binding.payLayout.isVisible = bean.status == 0
        if (bean.status == 0 && !mChecking) {
            mChecking = true
            mViewModel.sendUiIntent(OrderIntent.PaymentList)
            mViewModel.sendUiIntent(OrderIntent.Check)
        }
    }

    private fun checkout() {
        // indexOfFirst returns -1 when nothing is checked. getOrNull(-1) is null, so the user gets
        // a warning instead of a crash.
        val payment = mPayments.getOrNull(rvAdapter.items.indexOfFirst { it.checked })
            ?: return toastWarning(getString(R.string.order_choose_method_tips))
        mViewModel.sendUiIntent(OrderIntent.Checkout(OrderCheckoutRequest().apply {
            trade_no = mTradeNo
            method = payment.id
        }))
    }

    /**
     * Maps a known period key to its display text. An unknown key is shown as is, and null becomes
     * an empty string.
     */
    private fun periodText(period: String?) = with(ENV.DICT) {
        mapOf(
            MONTH_PRICE_KEY to MONTH_PRICE_TEXT, QUARTER_PRICE_KEY to QUARTER_PRICE_TEXT,
            HALF_YEAR_PRICE_KEY to HALF_YEAR_PRICE_TEXT, YEAR_PRICE_KEY to YEAR_PRICE_TEXT,
            TWO_YEAR_PRICE_KEY to TWO_YEAR_PRICE_TEXT, THREE_YEAR_PRICE_KEY to THREE_YEAR_PRICE_TEXT,
            ONETIME_PRICE_KEY to ONETIME_PRICE_TEXT, RESET_PRICE_KEY to RESET_PRICE_TEXT
        )[period] ?: period.orEmpty()
    }

    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd HH:mm"
    }
}
