/*
 * Drives the sign-in, sign-up and reset-password screens against the fake panel under Robolectric.
 * Helpers type into and click views by id, read the latest toast as a string and take started
 * intents from Robolectric's queue; open builds a started screen from such an intent and waits for
 * its first load. The tests check that refusals keep the user on the screen with the panel's
 * message and that local checks stop a request before it is sent. They also check that success
 * finishes the screen and opens the main screen.
 */
package com.mt.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.mt.AppTestBase
import com.mt.R
import com.mt.ui.screen.MainActivity
import com.mt.ui.screen.sign.ResetPwdActivity
import com.mt.ui.screen.sign.ResetPwdStateHandler
import com.mt.ui.screen.sign.SignInActivity
import com.mt.ui.screen.sign.SignUpActivity
import com.mt.ui.state.ResetPwdUiState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class SignTest : AppTestBase() {
    private fun next(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    /**
     * toString turns the CharSequence into a String for comparison; the result is null when no
     * toast was shown since the last reset.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get().also { waitUntil(300) }

    @Test
    fun signInWrongPasswordStaysWithPanelMessageRightOneOpensMain() {
        val a = launch(SignInActivity::class.java).get()
        a.type(R.id.emailInput, "demo@example.com")
        a.type(R.id.passwordInput, "wrong-password")
        repeat(2) {
            // Resetting before each press means the match proves a fresh toast, so a repeated
            // refusal must show the message again.
            ShadowToast.reset()
            a.click(R.id.signInButton)
            assertTrue(waitUntil { toast() == "Incorrect email or password" })
        }
        // Neither refusal started a screen.
        assertNull(next())
        a.type(R.id.passwordInput, "demo12345")
        a.click(R.id.signInButton)
        assertTrue(waitUntil { a.isFinishing })
        assertEquals(MainActivity::class.java.name, next()!!.component!!.className)
        // A fresh sign-in screen comes up with the email that signed in, showing it was kept.
        val again = launch(SignInActivity::class.java).get()
        assertEquals("demo@example.com", again.findViewById<EditText>(R.id.emailInput).text.toString())
    }

    @Test
    fun emptyEmailIsRefusedBeforeAnyRequest() {
        val a = launch(SignInActivity::class.java).get()
        a.type(R.id.emailInput, "")
        a.type(R.id.passwordInput, "demo12345")
        a.click(R.id.signInButton)
        waitUntil(1000)
        assertEquals("Please enter your email", a.findViewById<EditText>(R.id.emailInput).error)
        // No toast and no started screen show that no request ran.
        assertNull(toast())
        assertNull(next())
        assertFalse(a.isFinishing)
    }

    @Test
    fun signUpWithTheEmailedCodeReturnsToSignInAndOpensMain() {
        val a = launch(SignInActivity::class.java).get()
        a.click(R.id.signUpButton)
        waitUntil(300)
        val intent = next()!!
        assertEquals(SignUpActivity::class.java.name, intent.component!!.className)
        val up = open(SignUpActivity::class.java, intent)
        // Only the name part is typed, yet the code and the account are later found under the full
        // address, so the domain is added before the request.
        up.type(R.id.emailInput, "newbie")
        up.click(R.id.sendCodeButton)
        assertTrue(waitUntil { toast() == "The code has been sent" })
        // The send button stays disabled after a code is sent.
        assertFalse(up.findViewById<View>(R.id.sendCodeButton).isEnabled)
        up.type(R.id.codeInput, panel.lastEmailCode("newbie@example.com")!!)
        up.type(R.id.passwordInput, "newbie123")
        up.click(R.id.signUpButton)
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.positiveButton) != null })
        val d = ShadowDialog.getLatestDialog()
        // texts lists the dialog's title, message and both buttons in view order.
        assertEquals(listOf("Note", "Account created. Sign in now?", "Back", "Sign in now"), texts(d.window!!.decorView))
        d.findViewById<View>(R.id.positiveButton).performClick()
        assertTrue(waitUntil { up.isFinishing })
        assertTrue(panel.user("newbie@example.com") != null)
        // Robolectric does not pass results between separately built activities, so the sign-up
        // result is fed to sign-in by hand; sign-in then finishes and opens the main screen.
        shadowOf(a).receiveResult(intent, shadowOf(up).resultCode, shadowOf(up).resultIntent)
        assertTrue(waitUntil { a.isFinishing })
        assertEquals(MainActivity::class.java.name, next()!!.component!!.className)
    }

    @Test
    fun resetPasswordWithWrongCodeIsRefusedAndAFailedResetSaysSo() {
        val a = launch(SignInActivity::class.java).get()
        a.type(R.id.emailInput, "demo@example.com")
        a.click(R.id.resetPwdButton)
        val reset = open(ResetPwdActivity::class.java, next()!!)
        // The email typed on sign-in is carried over to the reset screen.
        assertEquals("demo@example.com", reset.findViewById<EditText>(R.id.emailInput).text.toString())
        reset.click(R.id.sendCodeButton)
        assertTrue(waitUntil { panel.lastEmailCode("demo@example.com") != null })
        // Prefixing x makes the code wrong while keeping the rest of the form valid.
        reset.type(R.id.codeInput, "x" + panel.lastEmailCode("demo@example.com"))
        reset.type(R.id.passwordInput, "another123")
        reset.click(R.id.resetButton)
        assertTrue(waitUntil { toast() == "Incorrect email verification code" })
        // The stored password is unchanged and the screen stays open after the refusal.
        assertEquals("demo12345", panel.user("demo@example.com")!!.password)
        assertFalse(reset.isFinishing)
        // Calls the state handler directly with an unsuccessful Success state, reaching that
        // branch without the panel.
        runBlocking { ResetPwdStateHandler(reset).handleState(ResetPwdUiState.Success(false)) }
        assertTrue(waitUntil { toast() == "Password reset failed" })
        assertFalse(reset.isFinishing)
    }
}
