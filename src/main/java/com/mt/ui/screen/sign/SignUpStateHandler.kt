/*
 * Maps each sign-up UI state to its effect on the sign-up activity. Errors are toasted, and
 * success opens a dialog offering back navigation or immediate sign-in. Choosing sign-in writes
 * the email, token, auth data and admin flag into the activity's own intent, returns it as an OK
 * result and finishes.
 */
package com.mt.ui.screen.sign

import android.app.Activity
import com.mt.R
import com.mt.ui.components.TipsDialog
import com.mt.ui.state.SignUpUiState
import com.mt.utils.admin
import com.mt.utils.auth
import com.mt.utils.email
import com.mt.utils.token
import com.mt.utils.toastError

/**
 * SignUp 流程里的异步 UI 状态处理。
 *
 * ### 分支覆盖
 *  - **INIT**：空状态占位，无副作用。
 *  - **Error**：转发 [toastError]。
 *  - **Success**：构建注册成功确认框，含 Back/SignIn 按钮。
 */
internal class SignUpStateHandler(private val activity: SignUpActivity) {

    /** 对注册页各类 [SignUpUiState] 的完整处理。 */
    suspend fun handleState(uiState: SignUpUiState) {
        when (uiState) {
            is SignUpUiState.INIT -> {}  // 初始空状态，不做任何操作

            is SignUpUiState.Error -> toastError(uiState.msg) // 注册失败，Toast 错误信息

            is SignUpUiState.Success -> {
                // 注册成功，弹出成功提示对话框
                TipsDialog(activity).show {
                    title(activity.getString(R.string.friendly_note))
                    content(activity.getString(R.string.sign_up_success_tips))
                    negative(activity.getString(R.string.back)) {   // 返回上一页
                        activity.backPressed()
                    }
                    // Missing token and auth data become empty strings and a missing admin value
                    // becomes 0, so no null is passed into the result intent.
                    positive(activity.getString(R.string.sign_in_now)) {
                        // 将注册使用的邮箱/token 等作为结果回传给调用方
                        activity.intent
                            .email(uiState.email)
                            .token(uiState.bean.token ?: "")
                            .auth(uiState.bean.auth_data ?: "")
                            .admin(uiState.bean.is_admin ?: 0)
                            .apply { activity.setResult(Activity.RESULT_OK, this) }
                        // Finishing after setResult lets the caller receive RESULT_OK along with
                        // the filled intent.
                        activity.finish()
                    }
                }
            }
        }
    }
}
