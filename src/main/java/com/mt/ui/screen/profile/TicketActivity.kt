/*
 * Shows the user's support tickets in a list, where each ticket can be opened to its messages or
 * closed after a confirmation dialog, and the toolbar's add icon opens the new-ticket screen. Each
 * user action is sent to TicketViewModel as a TicketIntent. Results come back on three flows: the
 * list state, the close state, and a load flow that drives toasts, the loading dialog and the
 * login redirect. The list is requested on pull-to-refresh and on every onResume.
 */
package com.mt.ui.screen.profile

import com.github.kr328.clash.common.util.getIntent
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.databinding.ActivityTicketBinding
import com.mt.domain.request.TicketCloseRequest
import com.mt.ui.adapter.TicketAdapter
import com.mt.ui.components.TipsDialog
import com.mt.ui.intent.TicketIntent
import com.mt.ui.state.TicketCloseUiState
import com.mt.ui.state.TicketListUiState
import com.mt.ui.vm.TicketViewModel
import com.mt.utils.ActivityManager
import com.mt.utils.applyRefresh
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.id
import com.mt.utils.inflateStateView
import com.mt.utils.title
import com.mt.utils.toastError
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 工单列表
 */
class TicketActivity : BaseActivity<ActivityTicketBinding, Any>(ActivityTicketBinding::inflate) {

    private val mViewModel: TicketViewModel by viewModel()
    private val rvAdapter by lazy { TicketAdapter() }

    override suspend fun main() {
        applyStatus()
        applyToolbar(
            rightIcon = R.drawable.ic_add_just,
            right = {
                startActivity(TicketNewActivity::class.getIntent())
            }
        )
        // Pull-to-refresh only sends a new List intent; the spinner is stopped later, when the
        // list state reaches Done.
        applyRefresh {
            mViewModel.sendUiIntent(TicketIntent.List())
        }

        binding.recyclerView.adapter = rvAdapter
        // Until the first result arrives, the state view shows the loading animation; the list
        // handlers below replace it with the empty view.
        rvAdapter.isStateViewEnable = true
        rvAdapter.stateView = inflateStateView(R.raw.lottie_loading, getString(R.string.please_wait))

        rvAdapter.addOnItemChildClickListener(R.id.slClose) { adapter, view, position ->
            val bean = adapter.getItem(position)
            // A position with no item is ignored, so nothing is shown or sent.
            bean ?: return@addOnItemChildClickListener

            TipsDialog(this).show {
                content(getString(R.string.ticket_close_tips))
                positive(getString(R.string.confirm)) {
                    // Only the ticket id is set on the close request; the dialog sends it only
                    // when the user confirms.
                    mViewModel.sendUiIntent(TicketIntent.Close(TicketCloseRequest().apply {
                        id = bean.id
                    }))
                }
            }
        }
        rvAdapter.addOnItemChildClickListener(R.id.slView) { adapter, view, position ->
            val bean = adapter.getItem(position)
            bean ?: return@addOnItemChildClickListener

            startActivity(
                TicketMsgActivity::class.getIntent()
                    .id(bean.id ?: 0)
                    .title(bean.subject ?: "")
            )
        }

        mViewModel.collectLoadIntentFlow(this) {
            when (it) {
                is LoadUiIntent.Error -> {
                    if (it.show) it.msg?.toastError()
                }

                is LoadUiIntent.Loading -> {
                    // The same dialog is shown or dismissed depending on the show flag, with its
                    // text taken from the intent.
                    if (it.show) loadingDialog.show(it.text) else loadingDialog.dismiss()
                }

                is LoadUiIntent.ToLogin -> {
                    ActivityManager.toLogin(this@TicketActivity)
                }
            }
        }

        mViewModel.collectUiStateFlow(
            this,
            selector = {
                it.ticketListUiState
            }
        ) {
            when (it) {
                is TicketListUiState.INIT -> {

                }

                is TicketListUiState.Success -> {
                    rvAdapter.submitList(it.list)
                    // The empty view is set after a successful load, so an empty list shows the
                    // no-data message rather than the loading animation.
                    rvAdapter.stateView = inflateStateView(R.raw.lottie_empty, getString(R.string.no_data))
                }

                is TicketListUiState.Error -> {
                    // Clearing the list makes the state view show the error message in place of
                    // stale tickets.
                    rvAdapter.submitList(null)
                    rvAdapter.stateView = inflateStateView(R.raw.lottie_empty, it.msg)
                }

                is TicketListUiState.Done -> {
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }

        mViewModel.collectUiStateFlow(
            this,
            selector = {
                it.ticketCloseUiState
            }
        ) {
            when (it) {
                is TicketCloseUiState.INIT -> {

                }

                is TicketCloseUiState.Error -> {
                    // Only failure gives feedback here: any close error shows the same fixed
                    // message.
                    getString(R.string.ticket_close_failed).toastError()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded each time the screen returns to the foreground, so it also
        // refreshes after coming back from the new-ticket or message screens.
        mViewModel.sendUiIntent(TicketIntent.List())
    }
}
