/*
 * Bottom sheet that shows the plan held in the view model's selectedPlan: its name, a headline
 * price, its features, and a buy button. The view model is produced with a lambda that returns the
 * host activity. The sheet re-renders each time selectedPlan emits, and null values are ignored.
 * Buying opens PlanConfigActivity with the plan's id, name and traffic, then dismisses the sheet.
 */
package com.mt.ui.screen.shop

import androidx.core.view.isVisible
import com.github.kr328.clash.common.util.intent
import com.mt.base.BaseBottomSheet
import com.mt.data.ENV
import com.mt.databinding.SheetPlanDetailBinding
import com.mt.domain.model.PlanDetailModel
import com.mt.ui.adapter.PlanDetailAdapter
import com.mt.utils.id
import com.mt.utils.name
import com.mt.utils.toPriceShow
import com.mt.utils.traffic

class PlanDetailSheet : BaseBottomSheet<SheetPlanDetailBinding, Any>(SheetPlanDetailBinding::inflate) {
    private val mShopViewModel by lazy(LazyThreadSafetyMode.NONE) {
        PlanDetailSheetViewModelProducer(this, null, { requireActivity() }, null, null).invoke()
    }
    private val rvAdapter by lazy { PlanDetailAdapter() }

    override suspend fun main() {
        binding.featureList.adapter = rvAdapter
        // Observed with the view lifecycle, so updates stop when the sheet's view is destroyed. A
        // null model leaves the current content as it is.
        mShopViewModel.selectedPlan.observe(viewLifecycleOwner, PlanDetailSheetObserver { model: PlanDetailModel? ->
            model?.let { showPlan(it) }
        })
    }

    private fun showPlan(model: PlanDetailModel) {
        val plan = model.item
        binding.nameText.text = plan?.name
        // One flag controls both the price and the buy button, so they always appear or hide
        // together.
        binding.priceText.isVisible = model.showPriceAndAction
        binding.buyButton.isVisible = model.showPriceAndAction
        // Shows the first non-null price in the order month, quarter, half year, year, two years,
        // three years, one-time. For example, a plan with month null and quarter set shows the
        // symbol, the formatted quarter price, and the quarter text. With no prices the text is
        // null.
        binding.priceText.text = with(ENV.DICT) {
            listOf(
                MONTH_PRICE_TEXT to plan?.month_price,
                QUARTER_PRICE_TEXT to plan?.quarter_price,
                HALF_YEAR_PRICE_TEXT to plan?.half_year_price,
                YEAR_PRICE_TEXT to plan?.year_price,
                TWO_YEAR_PRICE_TEXT to plan?.two_year_price,
                THREE_YEAR_PRICE_TEXT to plan?.three_year_price,
                ONETIME_PRICE_TEXT to plan?.onetime_price
            ).firstOrNull { it.second != null }?.let { "${model.symbol} ${it.second.toPriceShow()} / ${it.first}" }
        }
        rvAdapter.submitList(model.features)
        // Re-registered on every showPlan, so the button always launches the most recently shown
        // plan. Missing fields fall back to 0, an empty name, and 0L.
        binding.buyButton.setOnClickListener {
            startActivity(
                PlanConfigActivity::class.intent.id(plan?.id ?: 0)
                    .name(plan?.name.orEmpty())
                    .traffic(plan?.transfer_enable ?: 0L)
            )
            dismiss()
        }
    }
}
