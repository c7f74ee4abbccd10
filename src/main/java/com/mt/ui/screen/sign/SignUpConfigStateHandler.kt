/*
 * Applies the results of the sign-up configuration request to the sign-up activity. On failure it
 * opens a dialog whose buttons either resend the config intent or go back. On success it writes
 * the email-verification, invite and suffix-whitelist flags into the binding. It also prefills the
 * email when verification is off, and appends the suffix entries to the activity's
 * mEmailSuffixList, picking the first entry as the default. The private extensions below hold the
 * dialog wiring and its two button actions.
 */
package com.mt.ui.screen.sign

import com.mt.R
import com.mt.ui.components.TipsDialog
import com.mt.ui.intent.ConfigIntent
import com.mt.ui.state.ConfigUiState
import com.mt.utils.email

import java.util.ArrayList

/**
 * 注册页「获取注册开关/邮箱白名单」这条链路的 UI 状态处理。
 *
 * ### 分支覆盖
 * - INIT：初始占位无副作用。
 * - ConfigError：弹出带重试/退出按钮的对话框。
 * - ConfigSuccess：
 *     · 读取后端开关（是否需要邮箱验证 / 是否强制邀请码 / 是否有邮箱后缀白名单）。
 *     · 当 `is_email_verify` 不为 1 时，用 Intent 传入的邮箱填充 emailInput。
 *     · 维护邮箱后缀白名单数据源，默认使用第一个。
 */
internal class SignUpConfigStateHandler(private val activity: SignUpActivity) {

    /**
     * 对注册页配置链路各种 [ConfigUiState] 的完整处理。
     */
    suspend fun handleState(uiState: ConfigUiState) {
        when (uiState) {
            is ConfigUiState.INIT -> {}  // 初始空状态，不做任何操作

            is ConfigUiState.ConfigError -> {
                // 配置接口请求失败，弹出带重试/退出按钮的对话框
                TipsDialog(activity).show { showConfigErrorDialog(uiState, activity, this) }
            }

            is ConfigUiState.ConfigSuccess -> {
                // 核心配置，决定注册流程是否需要邮箱验证
                activity.binding.isEmailVerifyRequired = uiState.bean.is_email_verify == 1
                activity.binding.isInviteRequired = uiState.bean.is_invite_force == 1  // 是否强制邀请码
                // True only when the field is an ArrayList at runtime, so an empty list still
                // counts as enabled and any other type disables it.
                activity.binding.isEmailSuffixEnabled = uiState.bean.email_whitelist_suffix is ArrayList<*>  // 是否有可用的邮箱后缀白名单
                // 验证开关关闭时，自动填充外部传入的邮箱
                if(!activity.binding.isEmailVerifyRequired)
                    activity.binding.emailInput.setText(activity.intent.email)  // 自动填充邮箱
                // 解析邮箱后缀白名单，拼接为 "@后缀" 格式供下拉框选择
                (uiState.bean.email_whitelist_suffix as? ArrayList<*>)?.forEach {
                    activity.mEmailSuffixList.add("@$it")
                }
                // getOrNull returns null for an empty list, so the default suffix becomes null
                // instead of throwing.
                activity.binding.defaultEmailSuffix = activity.mEmailSuffixList.getOrNull(0) // 默认使用第一个邮箱后缀
            }
        }
    }
}

/**
 * 配置错误对话框的退出处理：返回上一页。
 */
private fun SignUpConfigStateHandler.onConfigBack(activity: SignUpActivity) {
    activity.backPressed()
}

/**
 * 构建配置错误 [TipsDialog]：显示错误信息并提供「Retry」按钮（重新拉配置）
 * 与退出按钮（[onConfigBack] 退出页面）。
 */
private fun SignUpConfigStateHandler.showConfigErrorDialog(uiState: ConfigUiState.ConfigError, activity: SignUpActivity, dialog: TipsDialog) {
    dialog.apply {
        content(uiState.msg)  // 后端返回的错误文案
        positive(activity.getString(R.string.retry)) {
            // Resends the config intent on the same view model, so a later state passes through
            // handleState again.
            retryConfigLoad(activity)  // 重新拉取注册配置
        }
        negative {
            onConfigBack(activity)  // 退出页面
        }
    }
}

/**
 * 「Retry」按钮的处理：重新发送 `ConfigIntent.Config(true)` 再拉一次注册配置。
 */
private fun SignUpConfigStateHandler.retryConfigLoad(activity: SignUpActivity) {
    // 重试获取注册配置
    activity.mConfigViewModel.sendUiIntent(
        ConfigIntent.Config(true)
    )
}
