/*
 * Shows invite stats, codes and commission records, and opens the transfer and withdraw screens.
 * Each view model state is collected into its own part of the screen. refresh() asks for stats and
 * codes (Fetch) and for records (Details). UserConfig is requested once, for the currency symbol.
 * A result of RESULT_OK from transfer or withdraw triggers refresh() again, so the balance and
 * lists update.
 */
package com.mt.ui.screen.profile

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.github.kr328.clash.common.util.intent
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ActivityInviteBinding
import com.mt.ui.adapter.InviteCodeAdapter
import com.mt.ui.adapter.InviteRecordAdapter
import com.mt.ui.intent.InviteIntent
import com.mt.ui.state.InviteFetchUiState
import com.mt.ui.state.InviteNewUiState
import com.mt.ui.state.InviteRecordUiState
import com.mt.ui.state.InviteState
import com.mt.ui.state.InviteUserConfigUiState
import com.mt.ui.vm.InviteViewModel
import com.mt.utils.applyRefresh
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.balance
import com.mt.ui.screen.collectLoading
import com.mt.utils.collectUiStateFlow
import com.mt.utils.copyToClipboard
import com.mt.utils.ifOk
import com.mt.utils.inflateStateView
import com.mt.utils.toPriceShow
import com.mt.utils.toastSuccess
import kotlinx.coroutines.launch

class InviteActivity : BaseActivity<ActivityInviteBinding, Any>(ActivityInviteBinding::inflate) {
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        InviteViewModelProvider(this, null, null, null).invoke() as InviteViewModel
    }
    private val codeAdapter by lazy { InviteCodeAdapter() }
    private val recordAdapter by lazy { InviteRecordAdapter() }
    /**
     * The balance from the fetched stats. It is shown on screen and passed to the transfer and
     * withdraw screens.
     */
    private var mBalance = 0

    override suspend fun main() {
        applyStatus()
        applyToolbar()
        applyRefresh { refresh() }
        binding.codeRecyclerView.adapter = codeAdapter
        binding.recordRecyclerView.adapter = recordAdapter
        codeAdapter.isStateViewEnable = true
        recordAdapter.isStateViewEnable = true
        codeAdapter.addOnItemChildClickListener(R.id.copyButton) { adapter, _, position ->
            ((ConfigHelper.mtConfig?.inviteUrl ?: "") + (adapter.getItem(position)?.code ?: "")).copyToClipboard()
        }
        binding.newCodeButton.setOnClickListener { mViewModel.sendUiIntent(InviteIntent.New()) }
        binding.transferButton.setOnClickListener { openForResult(TransferActivity::class.intent.balance(mBalance)) }
        binding.withdrawButton.setOnClickListener { openForResult(WithdrawActivity::class.intent.balance(mBalance)) }

        collectLoading(mViewModel)
        // The symbol and the balance can arrive in either order. This handler and the Fetch
        // handler each build the balance text again, so whichever arrives second shows it
        // complete.
        mViewModel.collectUiStateFlow(this, InviteState::inviteUserConfigUiState) {
            if (it is InviteUserConfigUiState.Success) {
                recordAdapter.currencySymbol = it.bean.currency_symbol ?: ""
                // Every record row is rebound because the symbol is read at bind time.
                recordAdapter.notifyDataSetChanged()
                binding.balance = recordAdapter.currencySymbol + mBalance.toPriceShow()
            }
        }
        mViewModel.collectUiStateFlow(this, InviteState::inviteFetchUiState) {
            when (it) {
                is InviteFetchUiState.INIT -> {}
                is InviteFetchUiState.Success -> {
                    val stat = it.bean.stat.orEmpty()
                    // The balance is stat index 4, the registered count index 0 and the rate index
                    // 3. A short or missing stat list gives 0 for each.
                    mBalance = stat.getOrNull(4) ?: 0
                    binding.balance = recordAdapter.currencySymbol + mBalance.toPriceShow()
                    binding.registered = getString(R.string.invite_registered_format, stat.getOrNull(0) ?: 0)
                    binding.rate = getString(R.string.invite_rate_format, stat.getOrNull(3) ?: 0)
                    codeAdapter.submitList(it.bean.codes)
                    codeAdapter.stateView = inflateStateView(R.raw.lottie_empty, getString(R.string.no_data))
                }
                is InviteFetchUiState.Error -> {
                    // On error the list is cleared and the error message goes into the empty-state
                    // view.
                    codeAdapter.submitList(null)
                    codeAdapter.stateView = inflateStateView(R.raw.lottie_empty, it.msg)
                }
                is InviteFetchUiState.Done -> binding.swipeRefresh.isRefreshing = false
            }
        }
        mViewModel.collectUiStateFlow(this, InviteState::inviteNewUiState) {
            if (it is InviteNewUiState.Success) toastSuccess(getString(R.string.invite_code_new_success))
        }
        mViewModel.collectUiStateFlow(this, InviteState::inviteRecordUiState) {
            when (it) {
                is InviteRecordUiState.INIT -> {}
                is InviteRecordUiState.Success -> {
                    recordAdapter.submitList(it.list)
                    recordAdapter.stateView = inflateStateView(R.raw.lottie_empty, getString(R.string.no_data))
                }
                is InviteRecordUiState.Error -> {
                    recordAdapter.submitList(null)
                    recordAdapter.stateView = inflateStateView(R.raw.lottie_empty, it.msg)
                }
            }
        }
        // The currency symbol is requested only once. Pull to refresh and returning from the
        // transfer or withdraw screens reload only stats, codes and records.
        mViewModel.sendUiIntent(InviteIntent.UserConfig())
        refresh()
    }

    private fun refresh() {
        mViewModel.sendUiIntent(InviteIntent.Fetch())
        mViewModel.sendUiIntent(InviteIntent.Details())
    }

    /**
     * Runs in a coroutine, because waiting for the result suspends until the opened screen
     * finishes.
     */
    private fun openForResult(target: Intent) = launch {
        startActivityForResult(ActivityResultContracts.StartActivityForResult(), target).ifOk { refresh() }
    }
}
