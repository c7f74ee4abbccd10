/*
 * Fills a TipsDialog with the traffic-reset title and text, plus a confirm button whose click runs
 * ResetTrafficConfirm for the same activity.
 */
package com.mt.ui.screen.profile

import com.mt.R
import com.mt.ui.components.TipsDialog

internal class ResetTrafficDialog(
    private val activity: ProfileActivity
) : Function1<TipsDialog, Unit> {
    override fun invoke(dialog: TipsDialog) {
        dialog.apply {
            title(activity.getString(R.string.reset_traffic_tips_title))
            content(activity.getString(R.string.reset_traffic_tips_content))
            // Only the positive button is configured. Its handler receives this dialog but does
            // not use it.
            positive(
                text = activity.getString(R.string.confirm),
                click = ResetTrafficConfirm(activity)
            )
        }
    }
}
