/*
 * Maps each order-details UI state onto the activity. An error opens a dialog offering back or
 * retry, success hands the config and order data to the activity, loading toggles its loading
 * dialog, and the initial state does nothing.
 */
package com.mt.ui.screen.shop

import com.mt.R
import com.mt.ui.components.TipsDialog
import com.mt.ui.intent.OrderIntent
import com.mt.ui.state.DetailsUiState

internal class OrderStateRenderer(private val activity: OrderDetailsActivity) {
    suspend operator fun invoke(state: DetailsUiState) {
        when (state) {
            is DetailsUiState.Error -> TipsDialog(activity).show {
                title(activity.getString(R.string.failed_query_order))
                content(state.msg)
                negative(activity.getString(R.string.back)) { activity.finish() }
                // Retry sends a new details intent built with its default arguments instead of
                // closing the screen.
                positive(activity.getString(R.string.retry)) {
                    activity.mViewModel.sendUiIntent(OrderIntent.Details())
                }
            }

            is DetailsUiState.Success -> activity.loadOrderUi(state.configBean, state.bean)
            is DetailsUiState.Loading -> {
                // Both branches act on the same activity-held dialog, so a later hidden state
                // dismisses an earlier shown one.
                if (state.show) activity.loadingDialog.show()
                else activity.loadingDialog.dismiss()
            }

            is DetailsUiState.INIT -> Unit
        }
    }
}
