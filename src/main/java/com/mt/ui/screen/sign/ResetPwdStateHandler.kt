/*
 * Turns each reset-password UI state into its effect on the owning activity. An error state toasts
 * its message. A successful reset shows a dialog whose single button closes the activity. A failed
 * reset toasts a fixed message instead of a server text.
 */
package com.mt.ui.screen.sign

import com.mt.R
import com.mt.ui.components.TipsDialog
import com.mt.ui.state.ResetPwdUiState
import com.mt.utils.toastError

/**
 * 重置密码界面的 UI 状态处理。
 */
internal class ResetPwdStateHandler(private val activity: ResetPwdActivity) {

    /** 对重置密码页各类 [ResetPwdUiState] 的完整处理。 */
    suspend fun handleState(uiState: ResetPwdUiState) {
        when (uiState) {
            is ResetPwdUiState.INIT -> {}  // 初始空状态，不做任何操作

            is ResetPwdUiState.Error -> {
                toastError(uiState.msg)  // 重置密码失败，Toast 错误信息
            }

            is ResetPwdUiState.Success -> {
                // Success carries a flag: true is a completed reset, and false falls through to
                // the generic error toast rather than any server message.
                if (uiState.success) {
                    // 密码重置成功，弹出提示框，点击按钮后关闭页面
                    TipsDialog(activity).show {
                        title(activity.getString(R.string.friendly_note))
                        content(activity.getString(R.string.reset_password_success_tips))
                        // The negative button is hidden, so the dialog's only button action
                        // finishes the activity.
                        hideNegative()
                        positive(activity.getString(R.string.sign_in_go)) {
                            activity.finish()
                        }
                    }
                } else {
                    toastError(activity.getString(R.string.reset_password_error_tips))
                }
            }
        }
    }
}
