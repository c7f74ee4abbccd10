/*
 * Covers the boot sequence, the welcome pages and the first-launch flag. The boot tests wait for
 * BootActivity's dialog. When the control request fails, the dialog offers a retry that ends in a
 * new dialog. With the panel path property set to offline, boot asks for the agreement, then moves
 * on to welcome and sign-in. The welcome test pages through by indicator and by button, then
 * checks that the last page leads to sign-in and clears the first-launch flag.
 */
package com.mt.start

import android.app.Dialog
import android.view.View
import com.mt.AppTestBase
import com.mt.R
import com.mt.data.local.ConfigHelper
import com.mt.ui.BootActivity
import com.mt.ui.WelcomeActivity
import com.mt.ui.WelcomeFragment
import com.mt.ui.screen.sign.SignInActivity
import androidx.viewpager2.widget.ViewPager2
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class StartTest : AppTestBase() {
    /**
     * Class name of the next started screen, or null; consuming it keeps later checks independent.
     */
    private fun next() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
    /**
     * Only a dialog still showing counts, so a dismissed one reads as null.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun failedControlShowsRetryDialogAndRetryAsksAgain() {
        val boot = launch(BootActivity::class.java).get()
        // Boot's network attempt can take a while, hence the long wait.
        assertTrue(waitUntil(10000) { dialog() != null })
        val first = dialog()!!
        assertEquals(listOf("Notice", "Timed out or no valid response", "Exit", "Retry"), texts(first.window!!.decorView))
        first.findViewById<View>(R.id.positiveButton).performClick()
        // Retry dismisses the first dialog at once.
        assertFalse(first.isShowing)
        // A second, different dialog proves that retry asked again and failed again.
        assertTrue(waitUntil(10000) { dialog().let { it != null && it !== first } })
        // Boot neither moved on nor finished.
        assertEquals(null, next())
        assertFalse(boot.isFinishing)
    }

    // The control endpoint does not answer: boot falls back to the stored panel address, loads the panel config
    // and asks for its agreement on first launch; welcome follows, then sign-in.
    @Test
    fun startWithoutControlUsesStoredPanelAndReachesWelcomeThenSignIn() {
        // Saves the previous value so that finally can restore it for the other tests.
        val path = System.getProperty("mt.panel.path")
        System.setProperty("mt.panel.path", "offline")
        try {
            val boot = launch(BootActivity::class.java).get()
            assertTrue(waitUntil(10000) { dialog() != null })
            val d = dialog()!!
            assertEquals("User agreement", texts(d.window!!.decorView).first())
            // Nothing starts before the agreement is accepted.
            assertEquals(null, next())
            d.findViewById<View>(R.id.positiveButton).performClick()
            assertEquals(WelcomeActivity::class.java.name, next())
            launch(WelcomeActivity::class.java).get().findViewById<View>(R.id.enterLayout).performClick()
            assertEquals(SignInActivity::class.java.name, next())
            // Entering from welcome cleared the first-launch flag.
            assertFalse(ConfigHelper.firstLaunch)
            // With the flag cleared, checkFirstLaunch goes straight to sign-in and skips welcome.
            boot.checkFirstLaunch()
            assertEquals(SignInActivity::class.java.name, next())
        } finally {
            System.setProperty("mt.panel.path", path)
        }
    }

    @Test
    fun welcomeHasThreePagesWithIndicatorsAndNextLeadsToSignIn() {
        val w = launch(WelcomeActivity::class.java).get()
        val pager = w.findViewById<ViewPager2>(R.id.viewPager)
        val dots = w.findViewById<ViewGroup>(R.id.indicators)
        // One indicator per page.
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(3, dots.childCount)
        // a page whose view is destroyed and made again shows its text again
        val page = w.supportFragmentManager.fragments.filterIsInstance<WelcomeFragment>().first()
        val shown = page.binding.textView.text.toString()
        // Detaching and attaching with commitNow destroy and recreate the fragment's view
        // synchronously.
        w.supportFragmentManager.beginTransaction().detach(page).commitNow()
        w.supportFragmentManager.beginTransaction().attach(page).commitNow()
        waitUntil(300)
        assertTrue(shown.isNotEmpty())
        assertEquals(shown, page.binding.textView.text.toString())
        // Tapping an indicator moves the pager to that page.
        dots.getChildAt(1).performClick()
        waitUntil(300)
        assertEquals(1, pager.currentItem)
        // createdFromResId shows which drawable each dot got: the selected one for the current
        // page and the unselected one for the rest.
        assertEquals(R.drawable.ic_welcome_radio_true, shadowOf(dots.getChildAt(1).background).createdFromResId)
        assertEquals(R.drawable.ic_welcome_radio_false, shadowOf(dots.getChildAt(0).background).createdFromResId)
        assertEquals(listOf("Next"), texts(w.findViewById(R.id.nextButton)))
        w.findViewById<View>(R.id.nextButton).performClick()
        waitUntil(300)
        assertEquals(2, pager.currentItem)
        // On the last page the button text changes and the enter layout is hidden.
        assertEquals(listOf("Enter now"), texts(w.findViewById(R.id.nextButton)))
        assertEquals(View.GONE, w.findViewById<View>(R.id.enterLayout).visibility)
        assertEquals(null, next())
        // The last-page button opens sign-in at once and clears first launch.
        w.findViewById<View>(R.id.nextButton).performClick()
        assertEquals(SignInActivity::class.java.name, next())
        assertFalse(ConfigHelper.firstLaunch)
    }
}
