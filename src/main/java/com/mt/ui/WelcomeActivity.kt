/*
 * Runs a swipeable onboarding flow of three pages, each a WelcomeFragment built from parallel
 * picture, title and text lists, with a row of dot indicators that follows the pager. main builds
 * the fragments and the dots in one pass, so each dot's index matches its page's index. A page
 * change callback then swaps the dot drawables and relabels the next button. Leaving from the
 * enter layout, or from the next button on the last page, marks the first launch done and then
 * routes on the stored auth.
 */
package com.mt.ui

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.github.kr328.clash.common.util.intent
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.BaseFragmentStateAdapter
import com.mt.data.local.ConfigHelper
import com.mt.data.local.UserHelper
import com.mt.databinding.ActivityWelcomeBinding
import com.mt.ui.screen.MainActivity
import com.mt.ui.screen.sign.SignInActivity
import com.mt.utils.dp
import com.mt.utils.gone
import com.mt.utils.visible

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding, Any>({ inflater ->
    ActivityWelcomeBinding.inflate(inflater)
}) {

    // Goes to the main screen when logged in and to sign-in otherwise, then finishes so that back
    // does not return to onboarding.
    private fun checkLogged(logged: Boolean) {
        if (logged) {
            startActivity(MainActivity::class.intent)
        } else {
            startActivity(SignInActivity::class.intent)
        }
        finish()
    }

    override fun initBar() {
        // Transparent status bar and hidden navigation bar, so the pictures fill the screen.
        ImmersionBar.with(this).statusBarAlpha(0f).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
    }

    override suspend fun main() {
        val fragments = ArrayList<WelcomeFragment>()

        // One params instance is shared by every dot: 10dp square with 6dp of margin on each side.
        val indicatorLayoutParams = LinearLayoutCompat.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        indicatorLayoutParams.width = 10.dp
        indicatorLayoutParams.height = 10.dp
        indicatorLayoutParams.marginStart = 6.dp
        indicatorLayoutParams.marginEnd = 6.dp

        // fragments.size before each add is the current index, so it indexes mTitleList and
        // mTextList in step with mPicList; those lists must be at least as long as mPicList or
        // this throws.
        mPicList.forEach { picture ->
            fragments.add(
                WelcomeFragment.instance(
                    picture,
                    mTitleList[fragments.size],
                    mTextList[fragments.size],
                )
            )
            binding.indicators.addView(AppCompatImageView(this).apply {
                layoutParams = indicatorLayoutParams
                setBackgroundResource(R.drawable.ic_welcome_radio_false)
            })
        }

        // Tapping a dot scrolls the pager to that dot's page.
        binding.indicators.children.forEachIndexed { index, view ->
            view.setOnClickListener { binding.viewPager.setCurrentItem(index, true) }
        }

        binding.viewPager.adapter = BaseFragmentStateAdapter(this, fragments)
        // With three pages this gives 2, so every page stays alive; it never drops below 1, even
        // for a single page.
        binding.viewPager.offscreenPageLimit = Math.max(fragments.size - 1, 1)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // On the last page the enter layout is hidden and next itself becomes the enter
                // action.
                if (position == fragments.size - 1) {
                    binding.enterLayout.gone()
                    binding.nextText.text = getString(R.string.enter_now)
                } else {
                    binding.enterLayout.visible()
                    binding.nextText.text = getString(R.string.next_page)
                }

                binding.indicators.children.forEachIndexed { index, view ->
                    view.setBackgroundResource(
                        if (position == index) R.drawable.ic_welcome_radio_true
                        else R.drawable.ic_welcome_radio_false
                    )
                }
            }
        })

        // Explicitly starts on the first page, without animation.
        binding.viewPager.setCurrentItem(0, false)

        binding.enterLayout.setOnClickListener {
            ConfigHelper.firstLaunchDone()
            // A non-empty auth is treated as logged in.
            checkLogged(UserHelper.auth.isNotEmpty())
        }
        binding.nextButton.setOnClickListener {
            // On the last page this matches the enter layout; otherwise it advances one page with
            // animation.
            if (binding.viewPager.currentItem == fragments.size - 1) {
                ConfigHelper.firstLaunchDone()
                checkLogged(UserHelper.auth.isNotEmpty())
            } else {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
            }
        }
    }

    private val mPicList by lazy {
        arrayListOf(
            R.drawable.pic_welcome_1,
            R.drawable.pic_welcome_2,
            R.drawable.pic_welcome_3,
        )
    }

    // Lazy, so getString runs only on first use inside main, when resources are available.
    private val mTitleList by lazy {
        arrayListOf(
            getString(R.string.welcome_title_1),
            getString(R.string.welcome_title_2),
            getString(R.string.welcome_title_3),
        )
    }

    private val mTextList by lazy {
        arrayListOf(
            getString(R.string.welcome_text_1),
            getString(R.string.welcome_text_2),
            getString(R.string.welcome_text_3),
        )
    }
}
