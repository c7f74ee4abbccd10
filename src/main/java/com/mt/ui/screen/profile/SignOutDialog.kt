/*
 * Configures the sign-out TipsDialog with a notice title, the sign-out text and a positive button
 * that runs SignOutConfirm.
 */
package com.mt.ui.screen.profile

import com.mt.R
import com.mt.ui.components.TipsDialog

internal class SignOutDialog(
    val activity: ProfileActivity
) : Function1<TipsDialog, Unit> {
    override fun invoke(dialog: TipsDialog) {
        dialog.apply {
            title(activity.getString(R.string.friendly_note))
            content(activity.getString(R.string.sign_out_tips))
            // No button text is passed, so the button keeps the label TipsDialog gives it by
            // default.
            positive(click = SignOutConfirm(activity))
        }
    }
}
