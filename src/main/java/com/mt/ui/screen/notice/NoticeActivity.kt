/*
 * Shows a pull-to-refresh list of notices loaded through NoticeViewModel and opens a detail screen
 * when an item is tapped. main sets up the status bar, toolbar and refresh, attaches the adapter
 * with a loading state view, starts collecting the view model's flows, and then sends the first
 * Notice intent. A ToLogin load intent sends the user to the login screen. Each UI state fills or
 * clears the list and swaps the state view, and NoticeDone stops the refresh spinner.
 */
package com.mt.ui.screen.notice

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.github.kr328.clash.common.util.getIntent
import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.databinding.ActivityNoticeBinding
import com.mt.domain.bean.NoticeBean
import com.mt.ui.adapter.NoticeAdapter
import com.mt.ui.intent.NoticeIntent
import com.mt.ui.state.NoticeState
import com.mt.ui.state.NoticeUiState
import com.mt.ui.vm.NoticeViewModel
import com.mt.utils.ActivityManager
import com.mt.utils.applyRefresh
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.content
import com.mt.utils.inflateStateView
import com.mt.utils.time
import com.mt.utils.title
import org.koin.androidx.viewmodel.ext.android.viewModel

class NoticeActivity : BaseActivity<ActivityNoticeBinding, Any>({
    ActivityNoticeBinding.inflate(it)
}) {

    private val rvAdapter by lazy { createRvAdapter() }
    private val mViewModel by viewModel<NoticeViewModel>()

    override suspend fun main() {
        applyStatus()
        applyToolbar()
        // Pull-to-refresh calls requestNotices, which sends the same intent as the first load.
        applyRefresh { requestNotices() }
        initView()
        collectFlow()
        mViewModel.sendUiIntent(NoticeIntent.Notice())
    }

    private fun initView() {
        binding.rvView.adapter = rvAdapter
        rvAdapter.isStateViewEnable = true
        // The loading animation shows while the list is empty, until a success or error state
        // replaces the state view.
        rvAdapter.stateView = inflateStateView(R.raw.lottie_loading, getString(R.string.please_wait))
        // Taps are registered on the child view slView, not on the whole row.
        rvAdapter.addOnItemChildClickListener(R.id.slView, ::onNoticeItemClick)
    }

    private fun collectFlow() {
        mViewModel.collectLoadIntentFlow(this) {
            when(it) {
                is LoadUiIntent.ToLogin -> ActivityManager.toLogin(this@NoticeActivity)
                else -> {}
            }
        }
        mViewModel.collectUiStateFlow(this, ::extractUiState) { uiState ->
            when (uiState) {
                is NoticeUiState.INIT -> {}
                is NoticeUiState.NoticeSuccess -> {
                    // Keep only visible notices that do not carry the excluded tag
                    rvAdapter.submitList(uiState.list.filter {
                        // show must equal exactly 1. A null tags list passes the filter because
                        // null is not equal to true.
                        it.show == 1 && it.tags?.contains(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) != true
                    }.toMutableList())
                    // The state view changes to the no-data message after a result arrives, so it
                    // appears only when filtering leaves nothing. For example, this happens when
                    // every notice has show 0.
                    rvAdapter.stateView = inflateStateView(R.raw.lottie_empty, getString(R.string.no_data))
                }
                is NoticeUiState.NoticeError -> {
                    // Clearing the list leaves the adapter empty, so the state view with the error
                    // message is shown.
                    rvAdapter.submitList(null)
                    rvAdapter.stateView = inflateStateView(R.raw.lottie_empty, uiState.msg)
                }
                is NoticeUiState.NoticeDone -> {
                    // Only this state stops the refresh spinner. Success and error do not stop it.
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    private fun extractUiState(state: NoticeState) = state.noticeUiState

    private fun createRvAdapter(): NoticeAdapter {
        return NoticeAdapter()
    }

    private fun requestNotices() {
        mViewModel.sendUiIntent(NoticeIntent.Notice())
    }

    private fun onNoticeItemClick(adapter: BaseQuickAdapter<NoticeBean, *>, view: View, position: Int) {
        // A position with no item gives null, and the tap is ignored.
        val detailBean = adapter.getItem(position) ?: return
        // A missing title or content is sent as an empty string, and a missing created_at is sent
        // as 0. NoticeDetailActivity reads these back from the intent.
        startActivity(getIntent(NoticeDetailActivity::class)
            .title(detailBean.title ?: "")
            .content(detailBean.content ?: "")
            .time(detailBean.created_at ?: 0L)
        )
    }
}
