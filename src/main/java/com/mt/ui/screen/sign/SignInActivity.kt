package com.mt.ui.screen.sign

import androidx.activity.result.contract.ActivityResultContracts
import com.github.kr328.clash.common.util.intent
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.data.local.ConfigHelper
import com.mt.data.local.UserHelper
import com.mt.databinding.ActivitySignInBinding
import com.mt.domain.request.SignRequest
import com.mt.ui.intent.SignIntent
import com.mt.ui.screen.MainActivity
import com.mt.ui.screen.collectLoading
import com.mt.ui.state.SignInUiState
import com.mt.ui.state.SignState
import com.mt.ui.vm.SignViewModel
import com.mt.utils.ActivityManager
import com.mt.utils.CrispHelper
import com.mt.utils.admin
import com.mt.utils.applyStatus
import com.mt.utils.auth
import com.mt.utils.collectUiStateFlow
import com.mt.utils.email
import com.mt.utils.ifOk
import com.mt.utils.isEmail
import com.mt.utils.toastError
import com.mt.utils.token
import com.mt.utils.validateNotEmpty
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignInActivity : BaseActivity<ActivitySignInBinding, Any>(ActivitySignInBinding::inflate) {

    private val mViewModel by viewModel<SignViewModel>()

    private val inputEmail get() = binding.emailInput.editableText.toString().trim()

    override suspend fun main() {
        applyStatus()
        binding.emailInput.setText(ConfigHelper.getLastLoggedEmail())
        binding.signInButton.setOnClickListener { signIn() }
        binding.signUpButton.setOnClickListener { launch { signUp() } }
        binding.resetPwdButton.setOnClickListener {
            startActivity(ResetPwdActivity::class.intent.email(inputEmail))
        }
        collectLoading(mViewModel)
        mViewModel.collectUiStateFlow(this, SignState::signInUiState) { state ->
            when (state) {
                is SignInUiState.INIT -> {}
                is SignInUiState.Error -> state.msg.toastError()
                is SignInUiState.Success -> signed(
                    state.email, state.bean.token, state.bean.auth_data, state.bean.is_admin
                )
            }
        }
    }

    private fun signIn() {
        if (!binding.emailInput.validateNotEmpty(getString(R.string.sign_email_empty))) return
        if (!inputEmail.isEmail()) {
            getString(R.string.sign_email_invalid).toastError()
            return
        }
        if (!binding.passwordInput.validateNotEmpty(getString(R.string.sign_password_empty))) return
        mViewModel.sendUiIntent(SignIntent.SignIn(SignRequest().apply {
            email = inputEmail
            password = binding.passwordInput.editableText.toString()
        }))
    }

    private suspend fun signUp() {
        startActivityForResult(
            ActivityResultContracts.StartActivityForResult(),
            SignUpActivity::class.intent.email(inputEmail)
        ).ifOk { data ->
            data?.let { signed(it.email, it.token, it.auth, it.admin) }
        }
    }

    private fun signed(email: String?, token: String?, auth: String?, admin: Int?) {
        UserHelper.auth(auth ?: "")
        UserHelper.token(token ?: "")
        UserHelper.admin(admin == 1)
        ConfigHelper.lastLoggedEmail(email ?: "")
        CrispHelper.setTokenID(this, email ?: "")
        ActivityManager.startActivityAndFinishOthers(this, MainActivity::class.java)
    }
}
