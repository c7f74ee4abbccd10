/*
 * Lets the user choose a billing cycle for a plan, optionally apply a coupon, and place an order.
 * The name and traffic from the intent are shown at once, then replaced by the fetched plan. The
 * fetched plan also supplies the currency symbol and the cycle rows. A verified coupon is kept in
 * mCoupon and attached to the order. A saved order opens OrderDetailsActivity with its trade
 * number and closes this screen.
 */
package com.mt.ui.screen.shop

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import com.github.kr328.clash.common.util.intent
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.data.ENV
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ActivityPlanConfigBinding
import com.mt.domain.bean.CouponsBean
import com.mt.domain.bean.PlanBean
import com.mt.domain.model.PayCycleModel
import com.mt.domain.request.OrderSaveRequest
import com.mt.domain.request.VerifyCouponsRequest
import com.mt.ui.adapter.PayCycleAdapter
import com.mt.ui.components.TipsDialog
import com.mt.ui.intent.ShopIntent
import com.mt.ui.screen.collectLoading
import com.mt.ui.state.OrderSaveUiState
import com.mt.ui.state.PlanUiState
import com.mt.ui.state.ShopState
import com.mt.ui.state.VerifyCouponsUiState
import com.mt.ui.vm.ShopViewModel
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectUiStateFlow
import com.mt.utils.id
import com.mt.utils.matchTrafficUnlimited
import com.mt.utils.name
import com.mt.utils.toPriceShow
import com.mt.utils.toastError
import com.mt.utils.toastWarning
import com.mt.utils.traffic
import com.mt.utils.tradeNo
import com.mt.utils.validateNotEmpty
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlanConfigActivity : BaseActivity<ActivityPlanConfigBinding, Any>(ActivityPlanConfigBinding::inflate) {
    private val mShopViewModel by viewModel<ShopViewModel>()
    private val rvAdapter by lazy { PayCycleAdapter() }
    /**
     * Falls back to 0 when the intent carries no id.
     */
    private val mPlanId by lazy { intent.id ?: 0 }
    /**
     * Holds the last verified coupon. Editing the input later does not change it; only another
     * successful verification replaces it.
     */
    private var mCoupon: CouponsBean? = null

    @SuppressLint("NotifyDataSetChanged")
    override suspend fun main() {
        applyStatus()
        applyToolbar()
        // Fills the header from intent extras so the screen is not blank while the plan loads.
        showPlan(intent.name, intent.traffic)
        binding.cycleList.adapter = rvAdapter
        rvAdapter.setOnItemClickListener { _, _, position ->
            rvAdapter.items.forEachIndexed { index, model -> model.checked = index == position }
            rvAdapter.notifyDataSetChanged()
        }
        binding.couponButton.setOnClickListener {
            if (binding.couponInput.validateNotEmpty(getString(R.string.plan_coupon_hint))) {
                mShopViewModel.sendUiIntent(ShopIntent.VerifyCoupons(VerifyCouponsRequest().apply {
                    // The code is trimmed before verification. The plan id is sent along, so the
                    // coupon is checked against this plan.
                    code = binding.couponInput.text.toString().trim()
                    plan_id = mPlanId
                }))
            }
        }
        binding.buyButton.setOnClickListener {
            val buyTip = ConfigHelper.mtConfig?.buyTip
            // When the configured buy tip has show set, it is shown through buyTipDialog. In all
            // other cases, including a missing config, the order is placed directly.
            if (buyTip?.show == true) TipsDialog(this).show(buyTipDialog(buyTip)) else placeOrderTips()
        }
        collectLoading(mShopViewModel)
        mShopViewModel.collectUiStateFlow(this, { state: ShopState -> state.planUiState }) {
            when (it) {
                is PlanUiState.Success -> {
                    // Set before submitList so the new rows bind with the right symbol.
                    rvAdapter.currencySymbol = it.bean.currency_symbol.orEmpty()
                    showPlan(it.plan.name, it.plan.transfer_enable)
                    rvAdapter.submitList(cycles(it.plan))
                }
                is PlanUiState.Error -> toastError(it.msg)
                else -> {}
            }
        }
        mShopViewModel.collectUiStateFlow(this, { state: ShopState -> state.verifyCouponsUiState }) {
            if (it is VerifyCouponsUiState.Success) {
                mCoupon = it.bean
                binding.couponText.isVisible = true
                // Falls back to the coupon code when the coupon has no name.
                binding.couponText.text = getString(R.string.plan_coupon_applied, it.bean.name ?: it.bean.code)
            }
        }
        mShopViewModel.collectUiStateFlow(this, { state: ShopState -> state.orderSaveUiState }) {
            if (it is OrderSaveUiState.Success) {
                // finish() removes this screen, so going back from the order details skips it.
                startActivity(OrderDetailsActivity::class.intent.tradeNo(it.tradeNo))
                finish()
            }
        }
        mShopViewModel.sendUiIntent(ShopIntent.Plan(mPlanId))
    }

    fun placeOrderTips() {
        // Warns and stops if no cycle is checked, for example when the plan has no prices at all.
        val cycle = rvAdapter.items.firstOrNull { it.checked }
            ?: return toastWarning(getString(R.string.plan_choose_cycle_tips))
        mShopViewModel.sendUiIntent(ShopIntent.OrderSave(OrderSaveRequest().apply {
            period = cycle.cycleKey
            plan_id = mPlanId
            coupon_code = mCoupon?.code
        }))
    }

    private fun showPlan(name: String?, traffic: Long?) {
        binding.planNameText.text = name
        binding.trafficText.text = getString(R.string.plan_traffic_format, traffic.matchTrafficUnlimited())
    }

    /**
     * Builds rows in a fixed order from month to one-time and drops every cycle whose price is
     * null. The first remaining row is preselected. For example, a plan with only quarter_price
     * and year_price set yields two rows, with quarter checked.
     */
    private fun cycles(plan: PlanBean) = with(ENV.DICT) {
        listOf(
            Triple(MONTH_PRICE_KEY, MONTH_PRICE_TEXT, plan.month_price),
            Triple(QUARTER_PRICE_KEY, QUARTER_PRICE_TEXT, plan.quarter_price),
            Triple(HALF_YEAR_PRICE_KEY, HALF_YEAR_PRICE_TEXT, plan.half_year_price),
            Triple(YEAR_PRICE_KEY, YEAR_PRICE_TEXT, plan.year_price),
            Triple(TWO_YEAR_PRICE_KEY, TWO_YEAR_PRICE_TEXT, plan.two_year_price),
            Triple(THREE_YEAR_PRICE_KEY, THREE_YEAR_PRICE_TEXT, plan.three_year_price),
            Triple(ONETIME_PRICE_KEY, ONETIME_PRICE_TEXT, plan.onetime_price)
        ).mapNotNull { (key, text, price) -> price?.let { PayCycleModel(it, it.toPriceShow(), text, key) } }
    }.also { it.firstOrNull()?.checked = true }
}
