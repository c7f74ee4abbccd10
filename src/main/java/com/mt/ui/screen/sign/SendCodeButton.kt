package com.mt.ui.screen.sign

import android.widget.EditText
import android.widget.TextView
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.domain.request.SignRequest
import com.mt.ui.intent.SignIntent
import com.mt.ui.state.SendEmailVerifyUiState
import com.mt.ui.state.SignState
import com.mt.ui.vm.SignViewModel
import com.mt.utils.collectUiStateFlow
import com.mt.utils.startCountdownCoroutines
import com.mt.utils.toastError
import com.mt.utils.toastSuccess
import com.mt.utils.validateNotEmpty

// Email code button shared by sign-up and reset password: sends the code, then counts down.
internal fun BaseActivity<*, *>.bindSendCode(viewModel: SignViewModel, button: TextView, emailInput: EditText, email: () -> String) {
    button.setOnClickListener {
        if (!emailInput.validateNotEmpty(getString(R.string.sign_email_empty))) return@setOnClickListener
        viewModel.sendUiIntent(SignIntent.SendEmailVerify(SignRequest().apply { this.email = email() }))
    }
    viewModel.collectUiStateFlow(this, SignState::sendEmailVerifyUiState) { state ->
        when (state) {
            is SendEmailVerifyUiState.INIT -> {}
            is SendEmailVerifyUiState.Error -> state.msg.toastError()
            is SendEmailVerifyUiState.Success -> if (state.success) {
                getString(R.string.sign_code_sent).toastSuccess()
                60.startCountdownCoroutines(this,
                    onStart = { button.isEnabled = false },
                    onTick = { button.text = getString(R.string.sign_countdown, it) },
                    onFinish = {
                        button.isEnabled = true
                        button.text = getString(R.string.sign_send_code)
                    })
            }
        }
    }
}
