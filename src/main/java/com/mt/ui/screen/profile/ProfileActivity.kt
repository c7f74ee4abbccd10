/*
 * Shows the account's email, balances, plan, expiry and traffic, with links to the account's other
 * screens. loadUser() asks the user view model for info, stats and the subscription. It runs on
 * start and on every restart, so the screen is current after the user returns from a screen it
 * opened. The three results arrive separately and fill separate views. showInfo and showSub each
 * pass their part of the data to CrispHelper.setUserData. An order saved through the shop view
 * model opens that order's details.
 */
package com.mt.ui.screen.profile

import androidx.core.view.isVisible
import com.github.kr328.clash.common.util.intent
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ActivityProfileBinding
import com.mt.domain.bean.InfoBean
import com.mt.domain.bean.SubBean
import com.mt.domain.bean.UserConfigBean
import com.mt.ui.components.TipsDialog
import com.mt.ui.intent.UserIntent
import com.mt.ui.screen.notice.NoticeActivity
import com.mt.ui.screen.shop.OrderDetailsActivity
import com.mt.ui.screen.shop.PlanChooseActivity
import com.mt.ui.state.InfoUiState
import com.mt.ui.state.OrderSaveUiState
import com.mt.ui.state.ShopState
import com.mt.ui.state.StatUiState
import com.mt.ui.state.SubUiState
import com.mt.ui.state.UserState
import com.mt.ui.vm.ShopViewModel
import com.mt.ui.vm.UserViewModel
import com.mt.utils.CrispHelper
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.ui.screen.collectLoading
import com.mt.utils.collectUiStateFlow
import com.mt.utils.copyToClipboard
import com.mt.utils.format
import com.mt.utils.remindExpire
import com.mt.utils.remindTraffic
import com.mt.utils.toPriceShow
import com.mt.utils.toastError
import com.mt.utils.tradeNo
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileActivity : BaseActivity<ActivityProfileBinding, Any>(ActivityProfileBinding::inflate) {
    private val mUserViewModel by lazy(LazyThreadSafetyMode.NONE) {
        UserViewModelProducer(this, null, null, null).invoke() as UserViewModel
    }
    val mShopViewModel by viewModel<ShopViewModel>()
    /**
     * Holds the last subscription loaded. The copy button copies its subscribe_url, and reads it
     * as null until the first load.
     */
    var mSubBean: SubBean? = null
    /**
     * Holds the last info loaded. The settings screen gets its two reminder values, or 0 for each
     * before info has loaded.
     */
    private var mInfo: InfoBean? = null

    override suspend fun main() {
        applyStatus()
        applyToolbar()
        binding.trafficLogItem.isVisible = ConfigHelper.mtConfig?.trafficLogShow == true
        binding.buyButton.setOnClickListener { startActivity(PlanChooseActivity::class.intent) }
        // The reset traffic and sign out dialogs are each set up by a builder block passed to
        // TipsDialog.show.
        binding.resetTrafficButton.setOnClickListener { TipsDialog(this).show(ResetTrafficDialog(this)) }
        binding.copySubButton.setOnClickListener { mSubBean?.subscribe_url.copyToClipboard() }
        binding.orderItem.setOnClickListener { startActivity(OrderListActivity::class.intent) }
        binding.ticketItem.setOnClickListener { startActivity(TicketActivity::class.intent) }
        binding.noticeItem.setOnClickListener { startActivity(NoticeActivity::class.intent) }
        binding.inviteItem.setOnClickListener { startActivity(InviteActivity::class.intent) }
        binding.trafficLogItem.setOnClickListener { startActivity(TrafficLogActivity::class.intent) }
        binding.changePwdItem.setOnClickListener { startActivity(ChangePwdActivity::class.intent) }
        binding.settingsItem.setOnClickListener {
            startActivity(
                SettingsActivity::class.intent.remindTraffic(mInfo?.remind_traffic ?: 0)
                    .remindExpire(mInfo?.remind_expire ?: 0)
            )
        }
        binding.signOutButton.setOnClickListener { TipsDialog(this).show(SignOutDialog(this)) }
        collectLoading(mUserViewModel)
        collectLoading(mShopViewModel)
        mUserViewModel.collectUiStateFlow(this, { state: UserState -> state.infoUiState }) {
            if (it is InfoUiState.Success) showInfo(it.config, it.info)
        }
        mUserViewModel.collectUiStateFlow(this, { state: UserState -> state.statUiState }) {
            if (it is StatUiState.Success) {
                // Entry 0 of the stat list is the order count and entry 1 the ticket count.
                // Missing entries show the plain label.
                binding.orderItem.text = countText(R.string.profile_orders, it.list.getOrNull(0))
                binding.ticketItem.text = countText(R.string.profile_tickets, it.list.getOrNull(1))
            }
        }
        mUserViewModel.collectUiStateFlow(this, { state: UserState -> state.subUiState }) {
            when (it) {
                is SubUiState.Success -> showSub(it.bean)
                is SubUiState.Error -> toastError(it.msg)
                else -> {}
            }
        }
        mShopViewModel.collectUiStateFlow(this, { state: ShopState -> state.orderSaveUiState }) {
            if (it is OrderSaveUiState.Success) {
                startActivity(OrderDetailsActivity::class.intent.tradeNo(it.tradeNo))
            }
        }
        loadUser()
    }

    /**
     * Runs when the screen comes back from being stopped, and reloads the user data.
     */
    override fun onRestart() {
        super.onRestart()
        loadUser()
    }

    private fun loadUser() {
        mUserViewModel.sendUiIntent(UserIntent.Info())
        mUserViewModel.sendUiIntent(UserIntent.Stat())
        mUserViewModel.sendUiIntent(UserIntent.GetSubscribe(false))
    }


    /**
     * A count above 0 is added to the label through the format string. A count of 0, or none,
     * shows the label alone.
     */
    private fun countText(res: Int, count: Int?) =
        if ((count ?: 0) > 0) getString(R.string.profile_count_format, getString(res), count) else getString(res)

    private fun showInfo(config: UserConfigBean, info: InfoBean) {
        mInfo = info
        val symbol = config.currency_symbol.orEmpty()
        binding.emailText.text = info.email
        binding.balanceText.text = getString(
            R.string.profile_balance_format, symbol, info.balance.toPriceShow(), info.commission_balance.toPriceShow()
        )
        // Passes only the balance fields. showSub passes the plan and traffic fields in its own
        // call.
        CrispHelper.setUserData(
            balance = info.balance.toPriceShow(), commissionBalance = info.commission_balance.toPriceShow()
        )
    }

    private fun showSub(bean: SubBean) {
        mSubBean = bean
        // Used traffic is u plus d, with either one counting as 0 when missing.
        val used = (bean.u ?: 0L) + (bean.d ?: 0L)
        val total = bean.transfer_enable ?: 0L
        // A missing expired_at means the plan never expires. A present one is multiplied by 1000
        // before it is formatted.
        val expire = bean.expired_at?.let { getString(R.string.profile_expire_format, (it * 1000).format(DATE_FORMAT)) }
            ?: getString(R.string.profile_never_expire)
        binding.planText.text = bean.plan?.name ?: getString(R.string.profile_no_plan)
        // With no plan_id, the expiry text is left blank.
        binding.expireText.text = if (bean.plan_id == null) "" else expire
        binding.trafficText.text = getString(R.string.profile_traffic_format, used.toGb(), total.toGb())
        // For example, used 30 and total 120 give 30 * 100 / 120 = 25. A total of 0 gives 0, which
        // avoids dividing by zero.
        binding.trafficProgress.progress = if (total > 0) (used * 100 / total).toInt() else 0
        // The reset button is shown only when the plan has a reset price.
        binding.resetTrafficButton.isVisible = bean.plan?.reset_price != null
        CrispHelper.setUserData(
            planName = bean.plan?.name, expireTime = expire, usedTraffic = used.toGb(), allTraffic = total.toGb()
        )
    }

    /**
     * Divides the byte count by the constant as a Double and formats it with at most two decimals.
     */
    private fun Long.toGb() = (this / 1073741824.0).format(decMax = 2)

    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd"
    }
}
