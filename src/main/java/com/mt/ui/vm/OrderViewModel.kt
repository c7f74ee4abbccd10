/*
 * Turns order intents into API calls and folds each result into one OrderState. That state holds
 * separate sub-states for details, payment list, cancel, list and checkout. handleIntent picks the
 * call for each intent, and the success, error and done callbacks pass the current state to a
 * private helper. Each helper returns a copy with one sub-state replaced. Details and Check both
 * read the shared tradeNo, so it must be set before those intents are sent, and Checkout and Check
 * can send further intents that come back through handleIntent.
 */
package com.mt.ui.vm

import com.mt.base.BaseViewModel
import com.mt.base.IUiIntent
import com.mt.domain.bean.OrderBean
import com.mt.domain.bean.PaymentBean
import com.mt.domain.bean.UserConfigBean
import com.mt.domain.http.utils.ApiResponse
import com.mt.domain.repository.ApiRepository
import com.mt.ui.intent.OrderIntent
import com.mt.ui.state.CancelUiState
import com.mt.ui.state.CheckoutUiState
import com.mt.ui.state.DetailsUiState
import com.mt.ui.state.ListUiState
import com.mt.ui.state.OrderState
import com.mt.ui.state.PaymentListUiState
import kotlinx.coroutines.delay

/**
 * The flags below belong to this instance and nothing here resets them, so once an error is shown
 * or polling stops, it stays that way for this view model.
 */
class OrderViewModel(private val api: ApiRepository) :
    BaseViewModel<OrderState, OrderIntent>() {

    // 订单编号
    var tradeNo = ""

    // 用于第一次加载的请求窗口判断
    private var mFirstDetail = true

    // 是否开启订单查询
    private var mOpenCheck = true

    // 首次查询不等待
    private var mFirstCheck = true

    /**
     * Every sub-state starts at its INIT value.
     */
    override suspend fun initUiState(): OrderState {
        return OrderState(
            detailsUiState = DetailsUiState.INIT,
            paymentListUiState = PaymentListUiState.INIT,
            cancelUiState = CancelUiState.INIT,
            listUiState = ListUiState.INIT,
            checkoutUiState = CheckoutUiState.INIT
        )
    }

    override suspend fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is OrderIntent.Details -> {
                // Details runs two requests in sequence: user config first, then the order details
                // only if config succeeds, so the success state always pairs both results.
                requestWithFlow(
                    request = { api.userConfig() },
                    start = {
                        if (intent.loading) {
                            sendUiState { toDetailsLoadingState(this) }
                        }
                    },
                    success = { config ->
                        requestWithFlow(
                            request = { api.orderDetails(tradeNo) },
                            success = {
                                sendUiState { toDetailsSuccessState(config, it, this) }
                            },
                            error = {
                                if (mFirstDetail) {
                                    mFirstDetail = false
                                    // mFirstDetail is shared by both stages, so only the very
                                    // first failure from either request becomes an Error state and
                                    // later failures change nothing. Example: config fails on the
                                    // first call and Error is shown; a second call whose details
                                    // request fails shows nothing new.
                                    sendUiState { toDetailsFirstErrorState(it, this) }
                                }
                            },
                            done = {
                                if (intent.loading)
                                    sendUiState { toDetailsLoadingEndState(this) }
                            }
                        )
                    },
                    error = {
                        if (intent.loading) {
                            // When config fails, the inner request never runs, so its done
                            // callback cannot clear the loading flag and this line does it
                            // instead.
                            sendUiState { toDetailsLoadingOffState(this) }
                        }
                        if (mFirstDetail) {
                            mFirstDetail = false
                            sendUiState { toDetailsFirstErrorState(it, this) }
                        }
                    }
                )
            }

            is OrderIntent.PaymentList -> {
                // No error callback is given, so this code sets no payment state on failure.
                requestWithFlow(
                    request = { api.paymentList() },
                    success = {
                        sendUiState { toPaymentListSuccessState(it, this) }
                    }
                )
            }

            is OrderIntent.Cancel -> {
                requestWithFlow(
                    showLoading = true,
                    request = { api.orderCancel(intent.request) },
                    success = {
                        if (!it) {
                            // Only a false result changes state; a true result leaves
                            // cancelUiState as it was.
                            sendUiState { toCancelErrorState(this) }
                        }
                    }
                )
            }

            is OrderIntent.List -> {
                // The done callback sets Done, which replaces whatever Success or Error value
                // listUiState held.
                requestWithFlow(
                    request = { api.orderList() },
                    success = {
                        sendUiState { toListSuccessState(it, this) }
                    },
                    error = {
                        sendUiState { toListErrorState(it, this) }
                    },
                    done = {
                        sendUiState { toListDoneState(this) }
                    }
                )
            }

            is OrderIntent.Checkout -> {
                // Example: data true sends Details(true), data false sends Details(false), which
                // refreshes without the loading state, and a String stores the whole response in
                // the checkout state. Any other type is ignored.
                requestAnyWithFlow(
                    showLoading = true,
                    request = { api.orderCheckout(intent.request) },
                    success = {
                        when(val data = it.data){
                            // 根据返回数据的实际类型分别处理
                            is Boolean -> sendUiIntent(OrderIntent.Details(data))
                            is String -> sendUiState { toCheckoutSuccessState(it, this) }
                        }
                    }
                )
            }

            // 轮询订单结果：返回 0 时继续查询（首次之后每次间隔 3 秒），否则停止查询并刷新订单详情
            is OrderIntent.Check -> {
                // Once polling has stopped, every later Check intent returns here without making a
                // request.
                if (!mOpenCheck) return
                requestWithFlow(
                    request = {
                        if (!mFirstCheck) {
                            // The delay sits inside the request block, so it only holds back this
                            // request. Example: results 0, 0, 1 give requests at about 0 s, 3 s
                            // and 6 s, followed by a details refresh.
                            delay(3000)
                        }
                        mFirstCheck = false
                        api.orderCheck(tradeNo)
                    },
                    success = {
                        if (it == 0) {
                            // Sending Check again re-enters this branch, which is how the polling
                            // loops.
                            sendUiIntent(OrderIntent.Check)
                        } else {
                            mOpenCheck = false
                            // mOpenCheck is cleared before the refresh, so any Check handled after
                            // this returns at the guard above.
                            sendUiIntent(OrderIntent.Details(true))
                        }
                    },
                )
            }
        }
    }

    /**
     * Loading(true) and Loading(false) share one state type, and the two helpers that turn loading
     * off return the same value.
     */
    private fun toDetailsLoadingState(state: OrderState): OrderState {
        return state.copy(detailsUiState = DetailsUiState.Loading(true))
    }

    private fun toDetailsLoadingOffState(state: OrderState): OrderState {
        return state.copy(detailsUiState = DetailsUiState.Loading(false))
    }

    private fun toDetailsSuccessState(
        user: UserConfigBean,
        data: OrderBean,
        state: OrderState
    ): OrderState {
        return state.copy(detailsUiState = DetailsUiState.Success(user, data))
    }

    private fun toDetailsFirstErrorState(
        error: String,
        state: OrderState
    ): OrderState {
        return state.copy(detailsUiState = DetailsUiState.Error(error))
    }

    private fun toDetailsLoadingEndState(state: OrderState): OrderState {
        return state.copy(detailsUiState = DetailsUiState.Loading(false))
    }

    private fun toPaymentListSuccessState(
        data: List<PaymentBean>,
        state: OrderState
    ): OrderState {
        return state.copy(paymentListUiState = PaymentListUiState.Success(data))
    }

    private fun toCancelErrorState(state: OrderState): OrderState {
        return state.copy(cancelUiState = CancelUiState.Error)
    }

    private fun toListSuccessState(
        data: List<OrderBean>,
        state: OrderState
    ): OrderState {
        return state.copy(listUiState = ListUiState.Success(data))
    }

    private fun toListErrorState(error: String, state: OrderState): OrderState {
        return state.copy(listUiState = ListUiState.Error(error))
    }

    private fun toListDoneState(state: OrderState): OrderState {
        return state.copy(listUiState = ListUiState.Done)
    }

    /**
     * The whole ApiResponse is kept rather than only its String data.
     */
    private fun toCheckoutSuccessState(
        data: ApiResponse<Any>,
        state: OrderState
    ): OrderState {
        return state.copy(checkoutUiState = CheckoutUiState.Success(data))
    }
}
