/*
 * Shows a pull-to-refresh list of traffic log entries backed by the shared UserViewModel. main
 * sets up the status bar, toolbar and refresh action, attaches the adapter with a loading view,
 * then collects the traffic log part of UserState and sends the first TrafficLog intent. Each
 * refresh sends the same intent again.
 */
package com.mt.ui.screen.profile

import android.view.LayoutInflater
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.databinding.ActivityTrafficLogBinding
import com.mt.ui.adapter.TrafficLogAdapter
import com.mt.ui.intent.UserIntent
import com.mt.ui.state.TrafficLogUiState
import com.mt.ui.state.UserState
import com.mt.ui.vm.UserViewModel
import com.mt.utils.applyRefresh
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectUiStateFlow
import com.mt.utils.inflateStateView
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrafficLogActivity : BaseActivity<ActivityTrafficLogBinding, Any>(::inflateBinding) {

    companion object {
        private fun inflateBinding(layoutInflater: LayoutInflater): ActivityTrafficLogBinding {
            return ActivityTrafficLogBinding.inflate(layoutInflater)
        }

        private fun createRvAdapter(): TrafficLogAdapter = TrafficLogAdapter()

        private fun extractTrafficLogUiState(state: UserState): TrafficLogUiState = state.trafficLogUiState
        /**
         * Takes the activity as a parameter because companion functions have no implicit instance
         * to reach mViewModel through.
         */
        private fun sendTrafficLogIntent(activity: TrafficLogActivity) {
            activity.mViewModel.sendUiIntent(UserIntent.TrafficLog())
        }
    }

    private val mViewModel: UserViewModel by viewModel()

    private val rvAdapter: TrafficLogAdapter by lazy { createRvAdapter() }
    override suspend fun main() {
        applyStatus()
        applyToolbar()
        applyRefresh {
            sendTrafficLogIntent(this@TrafficLogActivity)
        }

        binding.recyclerView.adapter = rvAdapter
        rvAdapter.isStateViewEnable = true
        // Until the first result arrives, the empty list shows this loading animation.
        rvAdapter.stateView = inflateStateView(R.raw.lottie_loading, getString(R.string.please_wait))

        mViewModel.collectUiStateFlow(this, ::extractTrafficLogUiState) {
            when (it) {
                is TrafficLogUiState.INIT -> Unit
                is TrafficLogUiState.Success -> {
                    rvAdapter.submitList(it.list)
                    // Replaces the loading view, so a successful but empty list shows the no-data
                    // animation.
                    rvAdapter.stateView = inflateStateView(R.raw.lottie_empty, getString(R.string.no_data))
                }

                is TrafficLogUiState.Error -> {
                    // Clears old rows so that the error message view is what gets shown.
                    rvAdapter.submitList(null)
                    rvAdapter.stateView = inflateStateView(R.raw.lottie_empty, it.msg)
                }

                is TrafficLogUiState.Done -> {
                    // Only Done stops the refresh spinner; Success and Error leave it running.
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }

        mViewModel.sendUiIntent(UserIntent.TrafficLog())
    }
}
