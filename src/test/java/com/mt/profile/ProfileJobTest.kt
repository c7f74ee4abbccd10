/*
 * Drives the profile and change-password screens under Robolectric against the fake panel, with
 * the session set before every test by signedIn. The profile test waits for the account data to
 * load and checks each formatted field. It then walks the reset-traffic and sign-out dialogs
 * through confirm, reading started screens from the queue that next drains. The password test
 * checks the field errors raised before any request, then checks that a refused change leaves the
 * stored password, the toast and the screen as they were.
 */
package com.mt.profile

import android.view.View
import androidx.core.view.isVisible
import com.mt.AppTestBase
import java.text.SimpleDateFormat
import com.mt.R
import com.mt.ui.screen.profile.ChangePwdActivity
import com.mt.ui.screen.profile.ProfileActivity
import com.mt.ui.screen.sign.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ProfileJobTest : AppTestBase() {
    /**
     * Takes and removes the oldest intent Robolectric recorded as started, or returns null when
     * none is left, so each call sees a new one.
     */
    private fun next() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Gives the dialog time to show, then presses its positive button; the latest dialog must
     * contain a positiveButton view for the click to work.
     */
    private fun confirm() {
        waitUntil(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
    }

    @Before fun signedIn() { panel.sessionEmail = "demo@example.com" }

    @Test fun profileShowsAccountAndSignsOut() {
        val a = launch(ProfileActivity::class.java).get()
        val b = a.binding
        // Waits until every bound field has left its placeholder; the order item stops reading the
        // bare label once the order count arrives.
        assertTrue(waitUntil { b.planText.text == "Basic" && b.orderItem.text != "Orders" && b.emailText.text.isNotEmpty() })
        assertEquals("demo@example.com", b.emailText.text.toString())
        assertEquals("Used 9.5 GB of 100 GB", b.trafficText.text.toString())
        // The fixture holds the expiry in seconds; multiplying by 1000 gives the milliseconds
        // SimpleDateFormat takes, formatted in the default time zone.
        val expire = panel.user("demo@example.com")!!.expired_at!! * 1000
        assertEquals("Expires on " + SimpleDateFormat("yyyy-MM-dd").format(expire), b.expireText.text.toString())
        assertEquals("Balance ¥0.00 · Commission ¥50.00", b.balanceText.text.toString())
        assertEquals("Orders (1)", b.orderItem.text.toString())
        // reset traffic: its period is the shared hidden key (""); the panel refuses it and no order opens
        assertTrue(b.resetTrafficButton.isVisible)
        b.resetTrafficButton.performClick(); confirm(); waitUntil(1000)
        assertNull(next())
        b.signOutButton.performClick(); confirm(); waitUntil(300)
        // Confirming sign-out starts sign-in as the first queued screen and finishes the profile.
        assertEquals(SignInActivity::class.java.name, next().component!!.className)
        assertTrue(a.isFinishing)
    }

    // the view model marks the panel's refusal as not shown: the password stays and the screen stays open
    @Test fun changePasswordRefusesEmptyAndWrongOldPassword() {
        val a = launch(ChangePwdActivity::class.java).get()
        val b = a.binding
        b.submitButton.performClick()
        // Presses check one field at a time: the old-password error comes first, and the
        // new-password error comes only once the old one is filled.
        assertEquals("Current password", b.oldPwdInput.error?.toString())
        b.oldPwdInput.setText("demo12345")
        b.submitButton.performClick()
        assertEquals("New password", b.newPwdInput.error?.toString())
        waitUntil(300)
        // The local checks raise no toast, which shows that no request went out.
        assertNull(toast())
        b.oldPwdInput.setText("wrongwrong"); b.newPwdInput.setText("newpass123")
        b.submitButton.performClick()
        waitUntil(1000)
        assertNull(toast())
        assertFalse(a.isFinishing)
        // The fixture still holds the seeded password, so the panel's refusal changed nothing.
        assertEquals("demo12345", panel.user("demo@example.com")!!.password)
        assertNull(next())
    }
}
