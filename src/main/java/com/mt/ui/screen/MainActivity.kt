/*
 * Main screen: a connect button, the current node with its delay, a proxy mode switch, home links,
 * queued notices and back-to-exit. Connecting asks the user view model for the subscription, and
 * the subscription state handler takes over from there. commitSub loads a subscription URL and can
 * start the VPN, asking for permission first when needed. Broadcasts from the Clash service,
 * received between onStart and onStop, call syncState. syncState sets the connected flag and
 * reloads the node name and delay into two state flows, and main() collects those flows into the
 * views.
 */
package com.mt.ui.screen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.service.StatusProvider
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.data.local.ConfigHelper
import com.mt.data.local.UserHelper
import com.mt.databinding.ActivityMainBinding
import com.mt.ui.adapter.GoodWebAdapter
import com.mt.ui.components.NoticeDialog
import com.mt.ui.intent.ConfigIntent
import com.mt.ui.intent.UserIntent
import com.mt.ui.screen.node.NodeActivity
import com.mt.ui.screen.notice.NoticeActivity
import com.mt.ui.screen.profile.ProfileActivity
import com.mt.ui.screen.shop.PlanChooseActivity
import com.mt.ui.state.ConfigState
import com.mt.ui.state.UserState
import com.mt.ui.state.VersionUiState
import com.mt.ui.vm.ConfigViewModel
import com.mt.ui.vm.UserViewModel
import com.mt.utils.ActivityManager
import com.mt.utils.DialogQueueUtils
import com.mt.utils.MultiPressHandler
import com.mt.utils.applyStatus
import com.mt.utils.checkVersionUpdate
import com.mt.utils.collectUiStateFlow
import com.mt.utils.commitSubUrl
import com.mt.utils.currentNodeName
import com.mt.utils.isGlobal
import com.mt.utils.openInBrowser
import com.mt.utils.startClashService
import com.mt.utils.stopClashService
import com.mt.utils.toastError
import com.mt.utils.toastInfo
import com.mt.utils.toastWarning
import com.mt.utils.visible
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Request is the type of the screen's own request stream, which main() drains at its end.
 */
class MainActivity : BaseActivity<ActivityMainBinding, MainActivity.Request>(ActivityMainBinding::inflate) {

    sealed class Request {
        object OpenShop : Request()
    }

    private val mUserViewModel by viewModel<UserViewModel>()
    private val mConfigViewModel by viewModel<ConfigViewModel>()
    private val navAdapter by lazy { GoodWebAdapter() }
    private val dialogQueue = DialogQueueUtils()
    private val multiPress by lazy { MultiPressHandler(this) }
    /**
     * Written by the node name lookup in syncState. An empty string is shown as the "no node"
     * text.
     */
    val currentNodeNameFlow = MutableStateFlow("")
    /**
     * Starts at -1, so no delay text is shown until a positive delay arrives.
     */
    val currentNodeDelayFlow = MutableStateFlow(-1)

    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A stopped action or a null intent both count as not running.
            syncState(intent?.action == Intents.ACTION_CLASH_STARTED)
        }
    }

    override suspend fun main() {
        applyStatus()
        with(binding) {
            worldMap.load()
            worldMap.startScroll()
            connectButton.setOnClickListener {
                // When already connected the tap only stops the service. Otherwise it shows the
                // loading dialog and fetches the subscription; commitSub's done callback is what
                // dismisses that dialog.
                if (connected) stopClashService() else {
                    loadingDialog.show()
                    mUserViewModel.sendUiIntent(UserIntent.GetSubscribe(true))
                }
            }
            nodeLayout.setOnClickListener { startActivity(NodeActivity::class.intent) }
            profileButton.setOnClickListener { startActivity(ProfileActivity::class.intent) }
            noticeButton.setOnClickListener { startActivity(NoticeActivity::class.intent) }
            shopButton.setOnClickListener { request(Request.OpenShop) }
            homeNavList.adapter = navAdapter
            // The link section stays hidden unless the config has homeNav and its show flag is
            // exactly true. A null flag keeps it hidden.
            ConfigHelper.mtConfig?.homeNav?.takeIf { it.show == true }?.let { nav ->
                homeNavTitle.text = nav.title
                homeNavTitle.visible()
                homeNavList.visible()
                navAdapter.submitList(nav.list)
            }
        }
        navAdapter.setOnItemClickListener { _, _, position ->
            val item = navAdapter.getItem(position) ?: return@setOnItemClickListener
            // Links marked needConnected are refused with a warning while the VPN is down. All
            // other links open in the browser.
            if (item.needConnected == true && !binding.connected) {
                getString(R.string.main_need_connected).toastWarning()
            } else {
                openInBrowser(item.link)
            }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = multiPress.recordPress()
        })
        // The handler counts back presses. From the second press on it shows the "press again"
        // toast, and the trailing block exits the app through ActivityManager.
        multiPress.start(onPress = { if (it > 0) getString(R.string.main_press_again_exit).toastInfo() }) {
            ActivityManager.exit(this)
        }

        // The two collectors each run in their own coroutine, so neither blocks the rest of
        // main().
        launch { currentNodeNameFlow.collect { binding.nodeName = it.ifEmpty { getString(R.string.main_node_none) } } }
        launch {
            currentNodeDelayFlow.collect {
                binding.nodeDelayText.text = if (it > 0) getString(R.string.main_delay_format, it) else ""
            }
        }

        // Only notices whose show flag is exactly true are queued. The queue then shows them in
        // order.
        ConfigHelper.mtConfig?.noticeList?.filter { it.show == true }?.forEach {
            dialogQueue.add(NoticeDialog(this, it))
        }
        dialogQueue.show(this)

        collectLoading(mUserViewModel)
        collectLoading(mConfigViewModel)
        // The subscription state is handed to SubStateHandler. The version state triggers an
        // update check only on success.
        mUserViewModel.collectUiStateFlow(this, UserState::subUiState) { SubStateHandler(this).handle(it) }
        mConfigViewModel.collectUiStateFlow(this, ConfigState::versionUiState) {
            if (it is VersionUiState.Success) checkVersionUpdate(it.bean, it.showTips)
        }
        // Startup fetches the version without tips and the subscription without a connect request.
        mConfigViewModel.sendUiIntent(ConfigIntent.Version(false))
        mUserViewModel.sendUiIntent(UserIntent.GetSubscribe(false))

        // The switch is set from the current mode before its listener is attached, so this first
        // setting does not call applyTunnelMode.
        binding.modeSwitch.isChecked = isGlobal()
        binding.modeSwitch.setOnCheckedChangeListener { _, isChecked -> launch { applyTunnelMode(isChecked) } }

        // The loop comes last because any code after it runs only once the request stream ends.
        for (request in requests) {
            when (request) {
                Request.OpenShop -> startActivity(PlanChooseActivity::class.intent)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter().apply {
            addAction(Intents.ACTION_CLASH_STARTED)
            addAction(Intents.ACTION_CLASH_STOPPED)
        }
        // The receiver is registered as not exported, so only broadcasts from inside the app reach
        // it.
        ContextCompat.registerReceiver(this, stateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // Broadcasts sent while the screen was stopped are not received, so the state is read
        // directly each time the screen starts.
        syncState(StatusProvider.serviceRunning)
    }

    override fun onStop() {
        // Unregistering pairs with the registration in onStart, so the receiver is registered only
        // while the screen is visible.
        unregisterReceiver(stateReceiver)
        super.onStop()
    }

    override fun onDestroy() {
        // Clears the notice queue before the screen goes away.
        dialogQueue.clear()
        super.onDestroy()
    }

    /**
     * When commitSubUrl succeeds, this optionally starts the VPN and then refreshes the connected
     * flag and node info. done always dismisses the loading dialog.
     */
    suspend fun commitSub(url: String, isStartNow: Boolean) {
        try {
            commitSubUrl(url, success = {
                if (isStartNow) startVpn()
                syncState(StatusProvider.serviceRunning)
            }, done = { loadingDialog.dismiss() })
        } catch (e: Exception) {
            // Cancellation is thrown again so the coroutine can stop. Any other failure is toasted
            // with its message, or with the exception's text when it has no message.
            if (e is CancellationException) throw e
            (e.message ?: e.toString()).toastError()
        }
    }

    /**
     * Uses only the first entry of sub, together with the stored user token. An empty list throws
     * NoSuchElementException from first().
     */
    suspend fun customizeSub(sub: List<String>, isStartNow: Boolean) {
        commitSubFromUrlAndToken(sub.first(), UserHelper.getToken(), isStartNow)
    }

    // Asks for the VPN permission when the service needs it, then starts again
    private suspend fun startVpn() {
        // A null result from startClashService means no permission intent is needed, so there is
        // nothing more to do.
        val permission = startClashService() ?: return
        // Suspends until the permission screen returns. The service is started again only if the
        // user accepted.
        val result = startActivityForResult(ActivityResultContracts.StartActivityForResult(), permission)
        if (result.resultCode == RESULT_OK) startClashService()
    }

    /**
     * Sets the connected flag right away, then reloads the current node's name and delay in a
     * separate coroutine.
     */
    private fun syncState(running: Boolean) {
        binding.connected = running
        launch { currentNodeName({ updateCurrentNodeName(it) }, { updateCurrentNodeDelay(it) }) }
    }
}
