/*
 * Shows a balance passed in through the intent and lets the user send part of it to
 * InviteViewModel as a Transfer intent. main() first sets up the status bar, the toolbar and the
 * balance text. It then collects two flows: load events drive error toasts, the loading dialog and
 * the login redirect, and transfer UI state closes the screen on success. Typed amounts are in
 * whole units and are multiplied by 100 before being compared with the balance and sent.
 */
package com.mt.ui.screen.profile

import android.app.Activity
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.databinding.ActivityTransferBinding
import com.mt.domain.request.TransferRequest
import com.mt.ui.intent.InviteIntent
import com.mt.ui.state.InviteState
import com.mt.ui.state.InviteTransferUiState
import com.mt.ui.vm.InviteViewModel
import com.mt.utils.ActivityManager
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.balance
import com.mt.utils.toPriceShow
import com.mt.utils.toastError
import com.mt.utils.toastSuccess
import com.mt.utils.validateNotEmpty
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.roundToInt

class TransferActivity : BaseActivity<ActivityTransferBinding, Any>(
    { ActivityTransferBinding.inflate(it) }
) {

    // The balance is kept in hundredths, the same scale as amount * 100 below. A missing extra
    // becomes 0, so every positive amount then fails the balance check.
    private val mBalance by lazy {
        intent.balance ?: 0
    }
    private val mViewModel: InviteViewModel by viewModel()

    override suspend fun main() {
        applyStatus()
        // The callback given to the toolbar runs submitTransfer.
        applyToolbar { submitTransfer() }
        binding.balance = mBalance.toPriceShow()
        mViewModel.collectLoadIntentFlow(this) { loadUiIntent ->
            when (loadUiIntent) {
                is LoadUiIntent.Error -> {
                    // An error marked not to show, or one with a null message, produces no toast.
                    if (loadUiIntent.show) {
                        loadUiIntent.msg?.let { toastError(it) }
                    }
                }

                is LoadUiIntent.Loading -> if (loadUiIntent.show) loadingDialog.show(loadUiIntent.text) else loadingDialog.dismiss()
                is LoadUiIntent.ToLogin -> {
                    ActivityManager.toLogin(this@TransferActivity)
                }
            }
        }
        // Only the inviteTransferUiState part of InviteState is passed to this block, through
        // transferUiStateSelector.
        mViewModel.collectUiStateFlow(this, transferUiStateSelector) { uiState ->
            when (uiState) {
                InviteTransferUiState.INIT -> {}
                InviteTransferUiState.Success -> {
                    toastSuccess(getString(R.string.transfer_success))
                    // RESULT_OK tells the calling screen that the transfer succeeded before this
                    // one finishes.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    private fun submitTransfer() {
        if (!binding.etAmount.validateNotEmpty(getString(R.string.input_transfer_tips))) {
            return
        }
        // Text that is not a number, such as "1.2.3", gives null here.
        val amount = binding.etAmount.editableText.toString().toDoubleOrNull()
        if (amount == null) {
            toastError(getString(R.string.transfer_input_amount_error_tips))
            return
        }
        // This rejects zero, negative numbers and anything below one hundredth; for example, 0.004
        // becomes 0.4, which is less than 1.
        if (amount * 100 < 1.0) {
            toastError(getString(R.string.transfer_input_amount_error_tips))
            return
        }
        // For example, with a balance of 500, the amount 5.01 becomes 501, which is over 500 and
        // is refused, while 5.00 is allowed.
        if (amount * 100 > mBalance) {
            toastError(getString(R.string.insufficient_commission_balance))
            return
        }
        // roundToInt corrects floating-point error. For example, 0.29 * 100 is 28.999999999999996,
        // which rounds to 29; truncating it would give 28.
        mViewModel.sendUiIntent(InviteIntent.Transfer(TransferRequest().apply { transfer_amount = (amount * 100).roundToInt() }))
    }

    companion object {
        // Picks the transfer part out of the invite screen state.
        private val transferUiStateSelector = { inviteState: InviteState -> inviteState.inviteTransferUiState }
    }
}
