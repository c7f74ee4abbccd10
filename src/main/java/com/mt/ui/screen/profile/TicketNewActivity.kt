/*
 * A screen for composing a new support ticket. The toolbar's right action validates the subject
 * and message fields, copies their text into a TicketNewRequest and sends it to TicketViewModel as
 * TicketIntent.New. Two collectors on the same view model then drive the screen. Load intents show
 * error toasts, open or close the loading dialog, or redirect to login. The ticket-new UI state
 * closes the screen with a success toast once it reaches Success.
 */
package com.mt.ui.screen.profile

import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.databinding.ActivityTicketNewBinding
import com.mt.domain.request.TicketNewRequest
import com.mt.ui.intent.TicketIntent
import com.mt.ui.state.TicketNewUiState
import com.mt.ui.state.TicketState
import com.mt.ui.vm.TicketViewModel
import com.mt.utils.ActivityManager
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.onFocusItem
import com.mt.utils.toastError
import com.mt.utils.toastSuccess
import com.mt.utils.validateNotEmpty
import org.koin.androidx.viewmodel.ext.android.viewModel

class TicketNewActivity : BaseActivity<ActivityTicketNewBinding, Any>(ActivityTicketNewBinding::inflate) {

    /**
     * Resolved lazily through Koin's viewModel delegate, so the instance is tied to this
     * activity's view-model store.
     */
    private val mViewModel: TicketViewModel by viewModel()
    override suspend fun main() {
        applyStatus()
        applyToolbar(
            right = {
                // Both fields must pass validation before the ticket is sent
                if (!binding.subjectText.validateNotEmpty(getString(R.string.input_ticket_subject_tips))) {
                    // If the subject check fails, the handler stops here, so the message is not
                    // checked and no request is sent.
                    return@applyToolbar
                }
                if (!binding.messageText.validateNotEmpty(getString(R.string.input_ticket_message_tips))) {
                    return@applyToolbar
                }
                val request = TicketNewRequest()
                request.subject = binding.subjectText.editableText.toString()
                request.message = binding.messageText.editableText.toString()
                mViewModel.sendUiIntent(TicketIntent.New(request))
            }
        )
        binding.subjectLayout.onFocusItem(titleTextView = binding.subjectFocusView)
        binding.messageLayout.onFocusItem(titleTextView = binding.messageFocusView)

        mViewModel.collectLoadIntentFlow(this) {
            when (it) {
                is LoadUiIntent.Error -> {
                    if (it.show) {
                        // Errors whose show flag is false, or whose msg is null, are dropped
                        // without any feedback.
                        it.msg?.let { msg -> toastError(msg) }
                    }
                }

                is LoadUiIntent.Loading -> {
                    if (it.show) {
                        // The dialog stays open until a Loading intent arrives with show false.
                        loadingDialog.show(it.text)
                    } else {
                        loadingDialog.dismiss()
                    }
                }

                is LoadUiIntent.ToLogin -> {
                    ActivityManager.toLogin(this@TicketNewActivity)
                }
            }
        }
        mViewModel.collectUiStateFlow(this, TicketState::ticketNewUiState) {
            when (it) {
                is TicketNewUiState.INIT -> {/*Init*/
                }

                is TicketNewUiState.Success -> {
                    toastSuccess(getString(R.string.submission_successful))
                    // The INIT state above needs no handling, and Success is the only branch that
                    // closes this screen.
                    finish()
                }
            }
        }
    }
}
