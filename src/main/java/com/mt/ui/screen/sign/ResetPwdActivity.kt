/*
 * Resets a password with an email, an emailed code and a new password. The email field is
 * prefilled from the intent. The code button is wired by bindSendCode, which reads the email
 * through a lambda. The reset button validates the three fields in order before sending a ResetPwd
 * intent. Results are passed to ResetPwdStateHandler.
 */
package com.mt.ui.screen.sign

import com.mt.R
import com.mt.base.BaseActivity
import com.mt.databinding.ActivityResetPwdBinding
import com.mt.domain.request.SignRequest
import com.mt.ui.intent.SignIntent
import com.mt.ui.screen.collectLoading
import com.mt.ui.state.SignState
import com.mt.ui.vm.SignViewModel
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectUiStateFlow
import com.mt.utils.email
import com.mt.utils.validateNotEmpty
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPwdActivity : BaseActivity<ActivityResetPwdBinding, Any>(ActivityResetPwdBinding::inflate) {

    private val mViewModel by viewModel<SignViewModel>()

    /**
     * A getter, so the field is re-read and trimmed each time it is accessed.
     */
    private val inputEmail get() = binding.emailInput.editableText.toString().trim()

    override suspend fun main() {
        applyStatus()
        applyToolbar()
        binding.emailInput.setText(intent.email)
        // Passing a lambda lets bindSendCode read the email as it stands when it is used, not as
        // it was at setup.
        bindSendCode(mViewModel, binding.sendCodeButton, binding.emailInput) { inputEmail }
        binding.resetButton.setOnClickListener { reset() }
        collectLoading(mViewModel)
        mViewModel.collectUiStateFlow(this, SignState::resetPwdUiState) {
            ResetPwdStateHandler(this).handleState(it)
        }
    }

    /**
     * Validation stops at the first empty field: email, then code, then password. Email and code
     * are trimmed, and the password is sent exactly as typed.
     */
    private fun reset() {
        if (!binding.emailInput.validateNotEmpty(getString(R.string.sign_email_empty))) return
        if (!binding.codeInput.validateNotEmpty(getString(R.string.sign_code_empty))) return
        if (!binding.passwordInput.validateNotEmpty(getString(R.string.sign_password_empty))) return
        mViewModel.sendUiIntent(SignIntent.ResetPwd(SignRequest().apply {
            email = inputEmail
            email_code = binding.codeInput.editableText.toString().trim()
            password = binding.passwordInput.editableText.toString()
        }))
    }
}
