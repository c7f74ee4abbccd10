/*
 * Turns shop intents into ApiRepository requests and publishes each result into its own slice of a
 * single ShopState. The plan and plan list intents first fetch the user config and only then fetch
 * plan data, so their success states carry both results together. Coupon verification and order
 * saving each send a single request with a loading indicator. The selected plan is kept apart from
 * ShopState in LiveData that only the screen-facing setter writes.
 */
package com.mt.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mt.R
import com.mt.base.BaseViewModel
import com.mt.base.IUiIntent
import com.mt.data.local.ConfigHelper
import com.mt.domain.bean.CouponsBean
import com.mt.domain.bean.PlanBean
import com.mt.domain.bean.UserConfigBean
import com.mt.domain.repository.ApiRepository
import com.mt.domain.model.PlanDetailModel
import com.mt.ui.intent.ShopIntent
import com.mt.ui.state.OrderSaveUiState
import com.mt.ui.state.PlanListUiState
import com.mt.ui.state.PlanUiState
import com.mt.ui.state.ShopState
import com.mt.ui.state.VerifyCouponsUiState
import com.mt.utils.getString

class ShopViewModel(val api: ApiRepository) :
    BaseViewModel<ShopState, ShopIntent>() {

    /**
     * Holds no value until setSelectPlan is first called; observers of selectedPlan see only
     * values set there.
     */
    private val _selectedPlan = MutableLiveData<PlanDetailModel?>()
    val selectedPlan: LiveData<PlanDetailModel?> get() = _selectedPlan

    /**
     * Every slice starts as INIT, so the screen can tell that nothing has been requested yet.
     */
    override suspend fun initUiState(): ShopState = ShopState(
        PlanListUiState.INIT,
        PlanUiState.INIT,
        VerifyCouponsUiState.INIT,
        OrderSaveUiState.INIT,
    )

    /**
     * Assigns through value, so under LiveData rules this must be called on the main thread.
     */
    fun setSelectPlan(plan: PlanDetailModel) {
        _selectedPlan.value = plan
    }

    /**
     * Each branch changes only its own slice through copy, so a result for one request never
     * overwrites another slice. Intents of any other type are ignored.
     */
    override suspend fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is ShopIntent.Plan -> {
                // The plan request starts only after the user config request succeeds. The outer
                // call has no done callback, so its error path sends Error and then Done itself,
                // matching the inner call.
                requestWithFlow(
                    request = { api.userConfig() },
                    success = { userConfig ->
                        requestWithFlow(
                            request = {
                                api.plan(intent.id)
                            },
                            success = { plan ->
                                sendUiState {
                                    // Pairs the user config fetched first with the plan, so the
                                    // screen receives both in one state.
                                    copy(planUiState = PlanUiState.Success(userConfig, plan))
                                }
                            },
                            error = { msg ->
                                sendUiState {
                                    copy(planUiState = PlanUiState.Error(msg))
                                }
                            },
                            done = {
                                sendUiState {
                                    copy(planUiState = PlanUiState.Done)
                                }
                            },
                        )
                    },
                    error = { msg ->
                        sendUiState {
                            copy(planUiState = PlanUiState.Error(msg))
                        }
                        sendUiState {
                            copy(planUiState = PlanUiState.Done)
                        }
                    },
                )
            }

            is ShopIntent.PlanList -> {
                // Uses the same two-step order as the plan branch: user config first, then the
                // plan list, with the outer error path sending Error and then Done.
                requestWithFlow(
                    request = { api.userConfig() },
                    success = { userConfig ->
                        requestWithFlow(
                            request = {
                                api.planList()
                            },
                            success = { planList ->
                                // Hide plans that the remote config excludes from the shop
                                val excludeIds = ConfigHelper.mtConfig?.shop?.shopExcludeIds
                                if (excludeIds != null && excludeIds.isNotEmpty()) {
                                    // Keeps plans whose id is not in the excluded ids. For
                                    // example, excluded ids [3, 7] and plans with ids 1, 3 and 5
                                    // leave plans 1 and 5. If the config, its shop section or the
                                    // id list is null, or the list is empty, the full list is sent
                                    // unchanged.
                                    val filtered = planList.filterNot { excludeIds.contains(it.id) }
                                    sendUiState {
                                        copy(planListUiState = PlanListUiState.Success(userConfig, filtered))
                                    }
                                } else {
                                    sendUiState {
                                        copy(planListUiState = PlanListUiState.Success(userConfig, planList))
                                    }
                                }
                            },
                            error = { msg ->
                                sendUiState {
                                    copy(planListUiState = PlanListUiState.Error(msg))
                                }
                            },
                            done = {
                                sendUiState {
                                    copy(planListUiState = PlanListUiState.Done)
                                }
                            },
                        )
                    },
                    error = { msg ->
                        sendUiState {
                            copy(planListUiState = PlanListUiState.Error(msg))
                        }
                        sendUiState {
                            copy(planListUiState = PlanListUiState.Done)
                        }
                    },
                )
            }

            is ShopIntent.VerifyCoupons -> {
                // The loading text comes from string resources. No error callback is given, so a
                // failed verification leaves verifyCouponsUiState unchanged.
                requestWithFlow(
                    showLoading = true, loadingText = getString(R.string.verifying),
                    request = { api.verifyCoupons(intent.request) },
                    success = {
                        sendUiState {
                            copy(verifyCouponsUiState = VerifyCouponsUiState.Success(it))
                        }
                    },
                )
            }

            is ShopIntent.OrderSave -> {
                // Shows loading without custom text. As with coupons, only success updates
                // orderSaveUiState, and it carries the returned order id.
                requestWithFlow(
                    showLoading = true,
                    request = { api.orderSave(intent.request) },
                    success = { orderId ->
                        sendUiState {
                            copy(orderSaveUiState = OrderSaveUiState.Success(orderId))
                        }
                    },
                )
            }

            else -> {}
        }
    }
}
