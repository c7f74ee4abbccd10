/*
 * Bundles the five order sub-states into one value implementing IUiState, each field changing
 * independently.
 */
package com.mt.ui.state

import com.mt.base.IUiState

data class OrderState(
    val detailsUiState: DetailsUiState, //订单详情
    val paymentListUiState: PaymentListUiState,//支付方式
    val cancelUiState: CancelUiState, //取消订单
    val listUiState: ListUiState, //订单列表
    val checkoutUiState: CheckoutUiState //预结算
) : IUiState
