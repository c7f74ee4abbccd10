package com.mt.ui.screen.sign

import com.mt.R
import com.mt.base.BaseActivity
import com.mt.databinding.ActivitySignUpBinding
import com.mt.domain.request.SignRequest
import com.mt.ui.intent.ConfigIntent
import com.mt.ui.intent.SignIntent
import com.mt.ui.screen.collectLoading
import com.mt.ui.state.ConfigState
import com.mt.ui.state.SignState
import com.mt.ui.vm.ConfigViewModel
import com.mt.ui.vm.SignViewModel
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectUiStateFlow
import com.mt.utils.showDynamicPopup
import com.mt.utils.validateNotEmpty
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpActivity : BaseActivity<ActivitySignUpBinding, Any>(ActivitySignUpBinding::inflate) {

    private val mViewModel by viewModel<SignViewModel>()
    val mConfigViewModel by viewModel<ConfigViewModel>()
    val mEmailSuffixList = mutableListOf<String>()

    // The local part plus the chosen suffix when the panel keeps an email whitelist
    private val inputEmail
        get() = binding.emailInput.editableText.toString().trim() +
                (if (binding.isEmailSuffixEnabled) binding.defaultEmailSuffix ?: "" else "")

    override suspend fun main() {
        applyStatus()
        applyToolbar()
        binding.emailSuffixText.setOnClickListener {
            it.showDynamicPopup(mEmailSuffixList.map { suffix -> suffix to { binding.defaultEmailSuffix = suffix } })
        }
        bindSendCode(mViewModel, binding.sendCodeButton, binding.emailInput) { inputEmail }
        binding.signUpButton.setOnClickListener { signUp() }
        collectLoading(mViewModel)
        collectLoading(mConfigViewModel)
        mConfigViewModel.collectUiStateFlow(this, ConfigState::configUiState) {
            SignUpConfigStateHandler(this).handleState(it)
        }
        mViewModel.collectUiStateFlow(this, SignState::signUpUiState) {
            SignUpStateHandler(this).handleState(it)
        }
        mConfigViewModel.sendUiIntent(ConfigIntent.Config(true))
    }

    private fun signUp() {
        if (!binding.emailInput.validateNotEmpty(getString(R.string.sign_email_empty))) return
        if (binding.isEmailVerifyRequired &&
            !binding.codeInput.validateNotEmpty(getString(R.string.sign_code_empty))) return
        if (!binding.passwordInput.validateNotEmpty(getString(R.string.sign_password_empty))) return
        if (binding.isInviteRequired &&
            !binding.inviteInput.validateNotEmpty(getString(R.string.sign_invite_empty))) return
        mViewModel.sendUiIntent(SignIntent.SignUp(SignRequest().apply {
            email = inputEmail
            password = binding.passwordInput.editableText.toString()
            email_code = binding.codeInput.editableText.toString().trim()
            invite_code = binding.inviteInput.editableText.toString().trim()
        }))
    }
}
