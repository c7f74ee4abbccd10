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

    private val _selectedPlan = MutableLiveData<PlanDetailModel?>()
    val selectedPlan: LiveData<PlanDetailModel?> get() = _selectedPlan

    override suspend fun initUiState(): ShopState = ShopState(
        PlanListUiState.INIT,
        PlanUiState.INIT,
        VerifyCouponsUiState.INIT,
        OrderSaveUiState.INIT,
    )

    fun setSelectPlan(plan: PlanDetailModel) {
        _selectedPlan.value = plan
    }

    override suspend fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is ShopIntent.Plan -> {
                requestWithFlow<UserConfigBean,PlanBean,Unit>(
                    request = { api.userConfig() },
                    onSuccess = { userConfig ->
                        requestWithFlow<PlanBean,PlanBean,Unit>(
                            request = {
                                api.plan(intent.id)
                            },
                            onSuccess = { plan ->
                                sendUiState {
                                    copy(planUiState = PlanUiState.Success(userConfig, plan))
                                }
                            },
                            onFail = { msg ->
                                sendUiState {
                                    copy(planUiState = PlanUiState.Error(msg))
                                }
                            },
                            onComplete = {
                                sendUiState {
                                    copy(planUiState = PlanUiState.Done)
                                }
                            },
                        )
                    },
                    onFail = { msg ->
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
                requestWithFlow<UserConfigBean, List<PlanBean>, Unit>(
                    request = { api.userConfig() },
                    onSuccess = { userConfig ->
                        requestWithFlow<List<PlanBean>, List<PlanBean>, Unit>(
                            request = {
                                api.planList()
                            },
                            onSuccess = { planList ->
                                // Hide plans that the remote config excludes from the shop
                                val excludeIds = ConfigHelper.mtConfig?.shop?.shopExcludeIds
                                if (excludeIds != null && excludeIds.isNotEmpty()) {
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
                            onFail = { msg ->
                                sendUiState {
                                    copy(planListUiState = PlanListUiState.Error(msg))
                                }
                            },
                            onComplete = {
                                sendUiState {
                                    copy(planListUiState = PlanListUiState.Done)
                                }
                            },
                        )
                    },
                    onFail = { msg ->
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
                requestWithFlow<CouponsBean, CouponsBean, Unit>(
                    showLoading = true, loadingText = getString(R.string.verifying),
                    request = { api.verifyCoupons(intent.request) },
                    onSuccess = {
                        sendUiState {
                            copy(verifyCouponsUiState = VerifyCouponsUiState.Success(it))
                        }
                    },
                )
            }

            is ShopIntent.OrderSave -> {
                requestWithFlow<String, String, Unit>(
                    showLoading = true,
                    request = { api.orderSave(intent.request) },
                    onSuccess = { orderId ->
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
