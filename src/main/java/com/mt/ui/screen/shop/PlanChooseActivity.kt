/*
 * Shows the shop's plan list and sends a tap on a plan either to a detail sheet or straight to
 * plan configuration. main sets up the status bar, toolbar and pull-to-refresh, puts a loading
 * state view on the adapter and subscribes to the view model's load intents and plan-list state.
 * Only after that does it send the first PlanList intent. Each state update sets the adapter's
 * list, its currency symbol and its empty or error view. The click handler copies that symbol into
 * the detail model, so a tap before the first Success uses whatever symbol the adapter held
 * before.
 */
package com.mt.ui.screen.shop

import com.github.kr328.clash.common.util.intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ActivityPlanChooseBinding
import com.mt.domain.model.PlanDetailModel
import com.mt.ui.adapter.PlanChooseAdapter
import com.mt.ui.intent.ShopIntent
import com.mt.ui.state.PlanListUiState
import com.mt.ui.state.ShopState
import com.mt.ui.vm.ShopViewModel
import com.mt.utils.ActivityManager
import com.mt.utils.applyRefresh
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.id
import com.mt.utils.inflateStateView
import com.mt.utils.name
import com.mt.utils.traffic
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlanChooseActivity :
    BaseActivity<ActivityPlanChooseBinding, Any>(ActivityPlanChooseBinding::inflate) {
    private val mShopViewModel by viewModel<ShopViewModel>()

    private val rvAdapter by lazy { PlanChooseAdapter() }

    override suspend fun main() {
        applyStatus()
        applyToolbar()
        // Pull-to-refresh sends the same PlanList intent again; the spinner is cleared only when
        // the Done state arrives.
        applyRefresh { mShopViewModel.sendUiIntent(ShopIntent.PlanList()) }
        binding.recyclerView.adapter = rvAdapter
        rvAdapter.isStateViewEnable = true
        // Until the first Success or Error arrives, the empty list shows this loading animation.
        rvAdapter.stateView = inflateStateView(
            R.raw.lottie_loading,
            getString(R.string.please_wait)
        )
        // Only taps on the slView child of a row react, not taps on the whole row.
        rvAdapter.addOnItemChildClickListener(R.id.slView) { _, _, position ->
            rvAdapter.getItem(position)?.let { itemBean ->
                // A description configured for this plan overrides the plan's own content
                val description = ConfigHelper.mtConfig?.shop?.run {
                    this.description?.firstOrNull { it.id == itemBean.id }
                }?.content ?: itemBean.content
                // Features are parsed from JSON text: a null or empty description gives an empty
                // list, and so does text Gson can't parse, because the exception is swallowed and
                // becomes null.
                val features = description
                    .takeUnless { it.isNullOrEmpty() }
                    ?.let {
                        try {
                            Gson().fromJson<List<PlanDetailModel.Feature>>(
                                description,
                                object :
                                    TypeToken<List<PlanDetailModel.Feature>>() {}.type
                            )
                        } catch (ignored: Exception) {
                            null
                        }
                    }
                    .orEmpty()
                // With no features the sheet would have nothing to show, so the tap opens
                // PlanConfigActivity directly; a missing id or traffic falls back to 0.
                if (features.isEmpty()) {
                    startActivity(
                        PlanConfigActivity::class.intent.id(itemBean.id ?: 0)
                            .name(itemBean.name.orEmpty())
                            .traffic(itemBean.transfer_enable ?: 0L)
                    )
                    return@let
                }
                val planDetailModel = PlanDetailModel()
                planDetailModel.showPriceAndAction = true
                planDetailModel.symbol = rvAdapter.currencySymbol
                planDetailModel.item = itemBean
                planDetailModel.features = features
                // The model is stored in the view model before the sheet is shown, instead of
                // being passed to the sheet.
                mShopViewModel.setSelectPlan(planDetailModel)
                PlanDetailSheet().show(
                    supportFragmentManager,
                    com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                )
            }
        }
        mShopViewModel.collectLoadIntentFlow(this) { intent ->
            when (intent) {
                // Only ToLogin is handled; every other load intent is ignored.
                LoadUiIntent.ToLogin -> {
                    ActivityManager.toLogin(this)
                }
                else -> {
                }
            }
        }
        mShopViewModel.collectUiStateFlow(this, { shopState: ShopState -> shopState.planListUiState }) { state ->
            when (state) {
                is PlanListUiState.INIT -> {

                }
                is PlanListUiState.Success -> {
                    rvAdapter.currencySymbol = state.bean.currency_symbol
                        ?: com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                    rvAdapter.submitList(state.list)
                    // Once data has loaded, the state view becomes the empty animation, which
                    // appears only if the submitted list is empty.
                    rvAdapter.stateView = inflateStateView(
                        R.raw.lottie_empty,
                        getString(R.string.no_data)
                    )
                }
                is PlanListUiState.Error -> {
                    // Clearing the list makes the state view, and so the error message, visible.
                    rvAdapter.submitList(null)
                    rvAdapter.stateView = inflateStateView(
                        R.raw.lottie_empty,
                        state.msg
                    )
                }
                is PlanListUiState.Done -> {
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }
        // Sent after both collectors are set up, so the resulting states reach them.
        mShopViewModel.sendUiIntent(ShopIntent.PlanList())
    }
}
