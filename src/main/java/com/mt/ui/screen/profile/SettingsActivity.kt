/*
 * Shows and edits the app's settings screen: language, TUN stack, access-control mode, expiry and
 * traffic reminders, and a manual update check. TUN stack and access-control mode are read from
 * and written to a ServiceStore. After every write, showValues re-reads the store and language
 * config so the labels match. The reminder switches send user-update requests through the user
 * view model. Its state flow rolls a switch back when the update fails. The config view model
 * handles the version check.
 */
package com.mt.ui.screen.profile

import android.content.Context
import android.widget.CompoundButton
import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.service.model.AccessControlMode
import com.github.kr328.clash.service.store.ServiceStore
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.databinding.ActivitySettingsBinding
import com.mt.domain.request.UserUpdateRequest
import com.mt.ui.intent.ConfigIntent
import com.mt.ui.intent.UserIntent
import com.mt.ui.state.ConfigState
import com.mt.ui.state.UserState
import com.mt.ui.state.UserUpdateUiState
import com.mt.ui.state.VersionUiState
import com.mt.ui.vm.ConfigViewModel
import com.mt.ui.vm.UserViewModel
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.checkVersionUpdate
import com.mt.ui.screen.collectLoading
import com.mt.utils.collectUiStateFlow
import com.mt.utils.remindExpire
import com.mt.utils.remindTraffic
import com.mt.utils.showDynamicPopup
import com.mt.utils.toastError
import java.util.Locale
import languageconfig.LanguageConfig
import languages.Languages

class SettingsActivity : BaseActivity<ActivitySettingsBinding, Any>(ActivitySettingsBinding::inflate) {
    /**
     * Created on first use without locking. The shown code reaches it only from main() and the
     * click handlers it installs.
     */
    private val mUserViewModel by lazy(LazyThreadSafetyMode.NONE) {
        UserViewModelProducer(this, null, null, null).invoke() as UserViewModel
    }
    private val mConfigViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ConfigViewModelProducer(this, null, null, null).invoke() as ConfigViewModel
    }
    /**
     * showValues reads from this store and the popup actions write to it. Every write is followed
     * by showValues, so the text rows never lag behind the stored value.
     */
    private val store by lazy { ServiceStore(this) }

    override suspend fun main() {
        applyStatus()
        applyToolbar()
        showValues()
        // Each popup entry pairs the label shown with the action run when that label is picked.
        binding.languageItem.setOnClickListener {
            it.showDynamicPopup(listOf(
                getString(R.string.settings_language_auto) to ToggleLanguageAuto(this),
                getString(R.string.settings_language_chinese) to ToggleLanguageChinese(this),
                getString(R.string.settings_language_english) to ToggleLanguageEnglish(this)
            ))
        }
        binding.tunStackItem.setOnClickListener {
            // The entries index TUN_STACKS by position. The label and the stored value therefore
            // both come from the same list entry, and reordering TUN_STACKS changes which label
            // writes which value.
            it.showDynamicPopup(listOf(
                tunStackLabel(TUN_STACKS[0]) to { TunStackModeRef1(store).set(TUN_STACKS[0]); showValues() },
                tunStackLabel(TUN_STACKS[1]) to { TunStackModeRef2(store).set(TUN_STACKS[1]); showValues() },
                tunStackLabel(TUN_STACKS[2]) to { TunStackModeRef3(store).set(TUN_STACKS[2]); showValues() }
            ))
        }
        binding.accessControlModeItem.setOnClickListener {
            it.showDynamicPopup(listOf(
                AccessControlMode.AcceptAll.label(this) to { AccessControlModeRef1(store).set(AccessControlMode.AcceptAll); showValues() },
                AccessControlMode.AcceptSelected.label(this) to { AccessControlModeRef2(store).set(AccessControlMode.AcceptSelected); showValues() },
                AccessControlMode.DenySelected.label(this) to { AccessControlModeRef3(store).set(AccessControlMode.DenySelected); showValues() }
            ))
        }
        binding.accessControlItem.setOnClickListener { startActivity(AccessControlActivity::class.intent) }
        // Initial switch states come from intent extras. Only the value 1 shows as on, so an
        // absent or any other value starts the switch off.
        binding.remindExpireSwitch.isChecked = intent.remindExpire == 1
        binding.remindTrafficSwitch.isChecked = intent.remindTraffic == 1
        // By the time the click listener runs, the switch has already toggled. updateUser
        // therefore records !isChecked as the value to restore, and the request carries the new
        // state.
        binding.remindExpireSwitch.setOnClickListener {
            updateUser(binding.remindExpireSwitch) { remind_expire = if (binding.remindExpireSwitch.isChecked) 1 else 0 }
        }
        binding.remindTrafficSwitch.setOnClickListener {
            updateUser(binding.remindTrafficSwitch) { remind_traffic = if (binding.remindTrafficSwitch.isChecked) 1 else 0 }
        }
        binding.checkUpdateItem.setOnClickListener { mConfigViewModel.sendUiIntent(ConfigIntent.Version(true)) }

        collectLoading(mUserViewModel)
        collectLoading(mConfigViewModel)
        // Rolls the switch back when the update is refused or fails. For example, a switch that
        // was off is tapped on: oldChecked is false. A Success with success false, or an Error
        // (which also toasts), sets it back to off.
        mUserViewModel.collectUiStateFlow(this, { state: UserState -> state.userUpdateUiState }) {
            when (it) {
                is UserUpdateUiState.Success -> if (!it.success) it.cb.isChecked = it.oldChecked
                is UserUpdateUiState.Error -> {
                    toastError(it.msg)
                    it.cb.isChecked = it.oldChecked
                }
                else -> {}
            }
        }
        // Only a Success result acts here. Its bean and showTips flag are handed to
        // checkVersionUpdate.
        mConfigViewModel.collectUiStateFlow(this, { state: ConfigState -> state.versionUiState }) {
            if (it is VersionUiState.Success) checkVersionUpdate(it.bean, it.showTips)
        }
    }

    /**
     * followSystem takes priority and any locale passed with it is ignored. With followSystem
     * false and locale null, nothing is changed and only the labels are refreshed.
     */
    fun toggleLanguage(followSystem: Boolean = false, locale: Locale? = null) {
        if (followSystem) Languages.setSystemLanguage(this) else locale?.let { Languages.setAppLanguage(this, it) }
        showValues()
    }

    /**
     * Builds the request by running block on a fresh UserUpdateRequest. It sends the switch
     * together with its pre-click state so the state collector can restore it.
     */
    private fun updateUser(cb: CompoundButton, block: UserUpdateRequest.() -> Unit) {
        mUserViewModel.sendUiIntent(UserIntent.UserUpdate(cb, !cb.isChecked, UserUpdateRequest().apply(block)))
    }

    private fun showValues() {
        // Follow-system is checked first, so "auto" is shown even when the stored app language is
        // Chinese. Any language other than Chinese shows as English.
        binding.languageText.text = getString(
            when {
                LanguageConfig.isFollowSystem(this) -> R.string.settings_language_auto
                Languages.getAppLanguage(this).language == Locale.CHINESE.language -> R.string.settings_language_chinese
                else -> R.string.settings_language_english
            }
        )
        binding.tunStackText.text = tunStackLabel(store.tunStackMode)
        binding.accessControlModeText.text = store.accessControlMode.label(this)
    }

    /**
     * Any value not matching the gvisor or mixed entries falls back to the system label, including
     * an unknown stored string.
     */
    private fun tunStackLabel(mode: String) = when (mode) {
        TUN_STACKS[1] -> getString(R.string.settings_tun_stack_gvisor)
        TUN_STACKS[2] -> getString(R.string.settings_tun_stack_mixed)
        else -> getString(R.string.settings_tun_stack_system)
    }


    companion object {
        /**
         * The position of each entry matters: the popup in main() and tunStackLabel both address
         * these values by index.
         */
        private val TUN_STACKS = listOf("system", "gvisor", "mixed")
    }
}

/**
 * Maps each access-control mode to its display string. Both the mode popup and the mode text row
 * use it.
 */
internal fun AccessControlMode.label(context: Context): String = context.getString(
    when (this) {
        AccessControlMode.AcceptAll -> R.string.access_control_mode_all
        AccessControlMode.AcceptSelected -> R.string.access_control_mode_allow
        AccessControlMode.DenySelected -> R.string.access_control_mode_deny
    }
)
