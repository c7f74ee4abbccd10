/*
 * Changes the account password. submit() checks that both fields are filled and sends a ChangePwd
 * intent. When the state reports success, the screen shows a toast and sends the user to log in
 * again.
 */
package com.mt.ui.screen.profile

import com.mt.R
import com.mt.base.BaseActivity
import com.mt.databinding.ActivityChangePwdBinding
import com.mt.domain.request.ChangePwdRequest
import com.mt.ui.intent.UserIntent
import com.mt.ui.screen.collectLoading
import com.mt.ui.state.ChangePwdUiState
import com.mt.ui.state.UserState
import com.mt.ui.vm.UserViewModel
import com.mt.utils.ActivityManager
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectUiStateFlow
import com.mt.utils.toastSuccess
import com.mt.utils.validateNotEmpty

class ChangePwdActivity : BaseActivity<ActivityChangePwdBinding, Any>(ActivityChangePwdBinding::inflate) {
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ChangePwdViewModelProvider(this, null, null, null).invoke() as UserViewModel
    }

    override suspend fun main() {
        applyStatus()
        applyToolbar()
        binding.submitButton.setOnClickListener { submit() }
        collectLoading(mViewModel)
        // Only a Success state whose success flag is true counts. Any other state does nothing
        // here beyond what collectLoading already handles.
        mViewModel.collectUiStateFlow(this, { state: UserState -> state.changePwdUiState }) {
            if (it is ChangePwdUiState.Success && it.success) {
                toastSuccess(getString(R.string.change_pwd_success))
                // The false argument is passed to ActivityManager.toLogin along with this screen.
                ActivityManager.toLogin(this, false)
            }
        }
    }

    private fun submit() {
        // The checks short-circuit, so when the old password is empty the new one is not checked
        // in the same tap.
        if (!binding.oldPwdInput.validateNotEmpty(getString(R.string.change_pwd_old_hint)) ||
            !binding.newPwdInput.validateNotEmpty(getString(R.string.change_pwd_new_hint))
        ) return
        mViewModel.sendUiIntent(UserIntent.ChangePwd(ChangePwdRequest().apply {
            old_password = binding.oldPwdInput.text.toString()
            new_password = binding.newPwdInput.text.toString()
        }))
    }
}
