/*
 * Confirm action for the traffic-reset dialog. It ignores the dialog and sends a
 * ShopIntent.OrderSave to the profile activity's shop view model, with an OrderSaveRequest built
 * for the current subscription's plan.
 */
package com.mt.ui.screen.profile

import com.mt.domain.request.OrderSaveRequest
import com.mt.ui.components.TipsDialog
import com.mt.ui.intent.ShopIntent

internal class ResetTrafficConfirm(
    private val activity: ProfileActivity
) : Function1<TipsDialog, Unit> {
    override fun invoke(dialog: TipsDialog) {
        activity.mShopViewModel.sendUiIntent(
            ShopIntent.OrderSave(
                OrderSaveRequest().apply {
                    period = com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                    // plan_id is null when the activity has no subscription bean loaded.
                    plan_id = activity.mSubBean?.plan_id
                }
            )
        )
    }
}
