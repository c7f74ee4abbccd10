/*
 * Lets the user request a withdrawal of their invite balance. The balance comes from the intent;
 * the available methods and currency symbol come from the invite user-config request sent at
 * startup. The method popup is built from mMethods, which stays empty until that config arrives.
 * The toolbar action submits, and a successful withdrawal returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.mt.ui.screen.profile

import android.app.Activity
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.databinding.ActivityWithdrawBinding
import com.mt.domain.request.WithdrawRequest
import com.mt.ui.intent.InviteIntent
import com.mt.ui.state.InviteState
import com.mt.ui.state.InviteUserConfigUiState
import com.mt.ui.state.InviteWithdrawUiState
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.balance
import com.mt.ui.screen.collectLoading
import com.mt.utils.collectUiStateFlow
import com.mt.utils.showDynamicPopup
import com.mt.utils.toPriceShow
import com.mt.utils.toastError
import com.mt.utils.toastSuccess
import com.mt.utils.validateNotEmpty

class WithdrawActivity : BaseActivity<ActivityWithdrawBinding, Any>(ActivityWithdrawBinding::inflate) {
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        WithdrawActivityViewModelProvider(this, null, null, null).invoke()
    }
    /**
     * Empty until a UserConfig Success arrives, so opening the popup before then shows no entries.
     */
    private var mMethods = listOf<String>()

    override suspend fun main() {
        applyStatus()
        applyToolbar { submitWithdraw() }
        // First shown without a currency symbol. The config result rewrites it with the symbol
        // prefixed.
        binding.balance = (intent.balance ?: 0).toPriceShow()
        binding.methodText.setOnClickListener {
            it.showDynamicPopup(mMethods.map { method -> method to WithdrawMethodAction(this, method) })
        }
        collectLoading(mViewModel)
        mViewModel.collectUiStateFlow(this, InviteState::inviteUserConfigUiState) {
            if (it is InviteUserConfigUiState.Success) {
                mMethods = it.bean.withdraw_methods.orEmpty()
                // A missing currency_symbol becomes an empty prefix, leaving just the formatted
                // balance.
                binding.balance = (it.bean.currency_symbol ?: "") + (intent.balance ?: 0).toPriceShow()
            }
        }
        mViewModel.collectUiStateFlow(this, InviteState::inviteWithdrawUiState) {
            if (it is InviteWithdrawUiState.Success) {
                toastSuccess(getString(R.string.withdraw_success))
                // RESULT_OK lets the launching screen know a withdrawal went through before this
                // screen finishes.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        mViewModel.sendUiIntent(InviteIntent.UserConfig())
    }

    /**
     * Checks the method first, then the account, and stops at the first failure. The account is
     * sent untrimmed, exactly as typed.
     */
    private fun submitWithdraw() {
        if (binding.withdrawType.isNullOrEmpty()) {
            toastError(getString(R.string.withdraw_method_tips))
            return
        }
        if (!binding.accountInput.validateNotEmpty(getString(R.string.withdraw_account_tips))) {
            return
        }
        mViewModel.sendUiIntent(InviteIntent.Withdraw(WithdrawRequest().apply {
            withdraw_method = binding.withdrawType
            withdraw_account = binding.accountInput.editableText.toString()
        }))
    }
}
