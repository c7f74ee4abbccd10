/*
 * Sign-out confirm action: it ignores the dialog and sends the profile activity to login through
 * ActivityManager.toLogin, passing false as the second argument.
 */
package com.mt.ui.screen.profile

import com.mt.ui.components.TipsDialog
import com.mt.utils.ActivityManager

internal class SignOutConfirm(
    val activity: ProfileActivity
) : Function1<TipsDialog, Unit> {
    override fun invoke(dialog: TipsDialog) {
        ActivityManager.toLogin(activity, false)
    }
}
