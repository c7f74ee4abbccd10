package com.mt.ui

import android.text.method.LinkMovementMethod
import android.view.Gravity
import coil.Coil
import coil.request.ImageRequest
import com.github.kr328.clash.common.compat.fromHtmlCompat
import com.github.kr328.clash.common.util.getIntent
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.data.local.ConfigHelper
import com.mt.data.local.UserHelper
import com.mt.databinding.ActivityBootBinding
import com.mt.domain.bean.MtConfigBean
import com.mt.ui.components.TipsDialog
import com.mt.ui.intent.BootIntent
import com.mt.ui.screen.MainActivity
import com.mt.ui.screen.sign.SignInActivity
import com.mt.ui.state.BootState
import com.mt.ui.state.ControlUiState
import com.mt.ui.vm.BootViewModel
import com.mt.utils.ActivityManager
import com.mt.utils.collectUiStateFlow
import com.mt.utils.format
import com.mt.utils.getColor
import com.mt.utils.removeLinksUnderline
import org.koin.androidx.viewmodel.ext.android.viewModel

class BootActivity : BaseActivity<ActivityBootBinding, Any>(ActivityBootBinding::inflate) {

    val mViewModel by viewModel<BootViewModel>()

    /**
     * Uses light status-bar text and hides the navigation bar for a full-screen splash.
     */
    override fun initBar() {
        with(ImmersionBar.with(this)) {
            statusBarDarkFont(false)
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            init()
        }
    }

    override suspend fun main() {
        with(binding) {

            // Loads the round launcher icon into the logo asynchronously. The second `crossfade`
            // call sets a 1000 ms fade duration.
            val imageLoader = Coil.imageLoader(logo.context)
            val request = ImageRequest.Builder(logo.context)
                .data(R.mipmap.ic_launcher_round)
                .target(logo)
                .apply {
                    crossfade(true)
                    crossfade(1000)
                }
                .build()
            imageLoader.enqueue(request)

            copyrightText.text = getString(
                R.string.copyright_format,
                System.currentTimeMillis().format(
                    com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                ),
                getString(R.string.app_name),
                getString(R.string.release_name)
            )

            // The state collector is registered first, and only then does the shimmer start and
            // the first Control intent go out.
            mViewModel.collectUiStateFlow(this@BootActivity, BootState::controlUiState) { state ->
                when (state) {
                    is ControlUiState.INIT -> {}
                    is ControlUiState.ControlError -> {
                        // With no stored base URL there is nothing to fall back to, so the user
                        // must retry or exit. Otherwise the error is skipped and MtConfig is
                        // requested.
                        if (ConfigHelper.baseUrl.isEmpty()) {
                            TipsDialog(this@BootActivity).show {
                                content(
                                    text = state.msg,
                                )
                                // Retry restarts the shimmer and resends Control, which leads back
                                // into this same collector.
                                positive(getString(R.string.retry), click = {
                                    this@BootActivity.binding.shimmerLayout.showShimmer(true)
                                    mViewModel.sendUiIntent(BootIntent.Control())
                                })
                                negative(getString(R.string.exit), click = {
                                    ActivityManager.exit(this@BootActivity)
                                })
                            }
                        } else {
                            mViewModel.sendUiIntent(BootIntent.MtConfig())
                        }
                    }
                    is ControlUiState.MtError -> {
                        // With no fresh config, `checkFirstLaunch` uses its default, the
                        // agreements from `ConfigHelper.mtConfig`.
                        checkFirstLaunch()
                    }
                    is ControlUiState.MtSuccess -> {
                        // A successful MtConfig passes its own agreements, which may be null, and
                        // in that case no dialog is shown.
                        checkFirstLaunch(state.bean?.agreements)
                    }
                    is ControlUiState.Done -> {
                        shimmerLayout.hideShimmer()
                    }
                }
            }

            shimmerLayout.startShimmer()
            mViewModel.sendUiIntent(BootIntent.Control())

        }

    }

    /**
     * Stops the shimmer before the base class tears down the activity.
     */
    override fun onDestroy() {
        with(binding) {
            shimmerLayout.hideShimmer()
        }
        super.onDestroy()
    }

    // On first launch, ask for agreement if one is configured, otherwise go to the welcome screen
    fun checkFirstLaunch(bean: MtConfigBean.AgreementsBean? = ConfigHelper.mtConfig?.agreements) {
        // On later launches the agreement is skipped, and the choice rests only on whether a
        // stored auth value exists.
        if (ConfigHelper.firstLaunch) {
            // The dialog appears only when `show` is exactly true and `content` is non-empty. For
            // example, `show = true` with `content = ""` yields null, so the flow goes straight to
            // `WelcomeActivity`.
            bean?.takeIf { it.show == true && !it.content.isNullOrEmpty() }?.let { agreements ->
                TipsDialog(this).show {
                    title(text = agreements.title)
                    content(
                        textView = {
                            it.text = (agreements.content ?: "").fromHtmlCompat()
                            it.movementMethod = LinkMovementMethod.getInstance()
                            it.setLinkTextColor(R.color.active_blue.getColor())
                            it.gravity = Gravity.START
                            it.removeLinksUnderline()
                        }
                    )

                    // Declining exits the app, while agreeing opens the welcome screen and
                    // finishes this activity.
                    negative(getString(R.string.disagree), click = {
                        ActivityManager.exit(this@BootActivity)
                    })
                    positive(getString(R.string.agree), click = {
                        startActivity(getIntent(WelcomeActivity::class))
                        finish()
                    })
                }
            } ?: run {
                startActivity(getIntent(WelcomeActivity::class))
                finish()
            }
        } else {
            checkLogged(UserHelper.auth.isNotEmpty())
        }
    }

    /**
     * Both branches finish this activity, so it does not stay on the back stack behind the next
     * screen.
     */
    private fun checkLogged(isLogin: Boolean) {
        if (!isLogin) {
            startActivity(getIntent(SignInActivity::class))
        } else {
            startActivity(getIntent(MainActivity::class))
        }
        finish()
    }

}
