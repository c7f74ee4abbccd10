/*
 * Shows the message thread of one ticket and lets the user post replies. The ticket id comes from
 * the intent and is used both to load messages and to send replies. The list starts with a loading
 * animation, and the first result swaps in an empty-state view. Pull-to-refresh and the initial
 * load both send the same Msg intent. The request goes out only after the collectors are
 * registered.
 */
package com.mt.ui.screen.profile

import com.mt.R
import com.mt.base.BaseActivity
import com.mt.databinding.ActivityTicketMsgBinding
import com.mt.domain.request.TicketReplyRequest
import com.mt.ui.adapter.TicketMsgAdapter
import com.mt.ui.intent.TicketIntent
import com.mt.ui.state.TicketMsgUiState
import com.mt.ui.state.TicketReplyUiState
import com.mt.ui.state.TicketState
import com.mt.ui.vm.TicketViewModel
import com.mt.utils.applyRefresh
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.ui.screen.collectLoading
import com.mt.utils.collectUiStateFlow
import com.mt.utils.id
import com.mt.utils.inflateStateView
import com.mt.utils.title
import com.mt.utils.toastSuccess
import com.mt.utils.validateNotEmpty
import org.koin.androidx.viewmodel.ext.android.viewModel

class TicketMsgActivity : BaseActivity<ActivityTicketMsgBinding, Any>(ActivityTicketMsgBinding::inflate) {

    private val mViewModel: TicketViewModel by viewModel()
    private val rvAdapter by lazy { TicketMsgAdapter() }
    /**
     * Falls back to 0 when the intent carries no id.
     */
    private val mId by lazy { intent.id ?: 0 }

    override suspend fun main() {
        applyStatus()
        applyToolbar(title = intent.title)
        applyRefresh { mViewModel.sendUiIntent(TicketIntent.Msg(mId)) }
        binding.recyclerView.adapter = rvAdapter
        rvAdapter.isStateViewEnable = true
        // The loading animation stays as the state view until the first Success or Error replaces
        // it.
        rvAdapter.stateView = inflateStateView(R.raw.lottie_loading, getString(R.string.please_wait))
        binding.sendButton.setOnClickListener {
            // When validateNotEmpty reports the field as empty, the handler returns and no reply
            // is sent.
            if (!binding.replyInput.validateNotEmpty(getString(R.string.input_ticket_message_tips))) {
                return@setOnClickListener
            }
            mViewModel.sendUiIntent(TicketIntent.Reply(TicketReplyRequest().apply {
                id = mId
                message = binding.replyInput.editableText.toString()
            }))
        }

        collectLoading(mViewModel)
        mViewModel.collectUiStateFlow(this, TicketState::ticketMsgUiState) {
            when (it) {
                is TicketMsgUiState.INIT -> {}
                is TicketMsgUiState.Success -> {
                    rvAdapter.submitList(it.bean.message)
                    // Swaps in the empty-state view after the first load. An empty message list
                    // then shows "no data" instead of the loading animation.
                    rvAdapter.stateView = inflateStateView(R.raw.lottie_empty, getString(R.string.no_data))
                    // Scrolls to the last message. The guard avoids scrolling to position -1 when
                    // the list is empty.
                    if (rvAdapter.itemCount > 0) binding.recyclerView.scrollToPosition(rvAdapter.itemCount - 1)
                }
                is TicketMsgUiState.Error -> {
                    // Clears the list so the state view carrying the error message becomes
                    // visible.
                    rvAdapter.submitList(null)
                    rvAdapter.stateView = inflateStateView(R.raw.lottie_empty, it.msg)
                }
                is TicketMsgUiState.Done -> binding.swipeRefresh.isRefreshing = false
            }
        }
        mViewModel.collectUiStateFlow(this, TicketState::ticketReplyUiState) {
            if (it is TicketReplyUiState.Success) {
                // On a successful reply, clears the input and shows a toast. This handler does not
                // request the message list again.
                binding.replyInput.setText("")
                toastSuccess(getString(R.string.ticket_reply_success))
            }
        }
        mViewModel.sendUiIntent(TicketIntent.Msg(mId))
    }
}
