/*
 * Robolectric tests for the main screen. The connect button is driven through VPN consent and a
 * manually run TunService, and the state, button and node texts are checked. Three users without a
 * usable plan each get a tip dialog and are sent to plan choice. The global/rule mode switch is
 * tested, as is the multi-press handler. Which account the screen sees is chosen by setting the
 * panel's sessionEmail before launch.
 */
package com.mt.vpn

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.github.kr328.clash.service.TunService
import com.mt.AppTestBase
import com.mt.R
import com.mt.ui.screen.MainActivity
import com.mt.ui.screen.shop.PlanChooseActivity
import com.mt.utils.MultiPressHandler
import com.mt.utils.isGlobal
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
import org.robolectric.shadows.ShadowVpnService

class MainJobTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * sessionEmail must be set before launch, because the activity asks the panel for the user
     * while it starts.
     */
    private fun main(email: String): MainActivity {
        panel.sessionEmail = email
        return launch(MainActivity::class.java).get()
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun connectStartsServiceAndShowsNode() {
        val main = main("demo@example.com")
        main.findViewById<TextView>(R.id.connectButton).performClick()
        // the VPN permission screen answers OK; from then on prepare() needs nothing
        assertTrue(waitUntil(8000) { shadowOf(app).peekNextStartedActivity() != null })
        ShadowVpnService.setPrepareResult(null)
        // RESULT_OK is delivered to main as the consent screen's answer. That lets the connect
        // flow go on to start the service.
        shadowOf(main).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_OK, null)
        assertTrue(waitUntil(8000) { shadowOf(app).peekNextStartedService() != null })
        // Robolectric only records started services. The test builds TunService from the recorded
        // intent and runs onStartCommand itself, and only then can the state become Connected.
        Robolectric.buildService(TunService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 0)
        assertTrue(waitUntil(2000) { main.text(R.id.stateText) == "Connected" })
        assertEquals("Disconnect", main.text(R.id.connectButton))
        // The node text shows the group and the node that group currently uses.
        assertEquals("Auto(Hong Kong 01)", main.text(R.id.nodeNameText))
        main.findViewById<TextView>(R.id.connectButton).performClick()
        assertTrue(waitUntil(2000) { main.text(R.id.stateText) == "Not connected" })
    }

    @Test
    fun subscriptionWithoutPlanTimeOrTrafficShowsTipInstead() {
        // The panel's user object is live shared state. Setting d to transfer_enable uses up
        // demo's traffic, and the finally block restores it for other tests.
        val demo = panel.user("demo@example.com")!!
        val used = demo.d
        demo.d = demo.transfer_enable
        try {
            // Each pair is an account and the exact tip its connect attempt must show.
            for ((email, tip) in listOf(
                "fresh@example.com" to "You have no plan yet. Buy one?",
                "expired@example.com" to "Your plan has expired. Renew it?",
                "demo@example.com" to "Your traffic is used up. Buy more?"
            )) {
                main(email).findViewById<TextView>(R.id.connectButton).performClick()
                // This gives null until a dialog with a content text is showing.
                val content = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.contentText)?.text?.toString() }
                assertTrue(tip, waitUntil(5000) { content() == tip })
                // No service was started, so connecting was blocked by the tip.
                assertNull(shadowOf(app).peekNextStartedService())
                ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.positiveButton).performClick()
                waitUntil(300)
                // nextStartedActivity removes the intent it returns. Without that, the next
                // iteration's peekNextStartedService and intent reads could see old entries.
                assertEquals(PlanChooseActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            }
        } finally {
            demo.d = used
        }
    }

    @Test
    fun modeSwitchSetsCoreMode() {
        val main = main("demo@example.com")
        // isGlobal is a suspending call, so runBlocking is used. The core starts out not in global
        // mode.
        assertFalse(runBlocking { isGlobal() })
        main.findViewById<TextView>(R.id.modeSwitch).performClick()
        assertTrue(waitUntil(2000) { runBlocking { isGlobal() } })
        assertEquals("Mode switched", ShadowToast.getTextOfLatestToast())
        main.findViewById<TextView>(R.id.modeSwitch).performClick()
        assertTrue(waitUntil(2000) { !runBlocking { isGlobal() } })
    }

    @Test
    fun thirdBackPressStartsANewWindow() {
        var triggers = 0
        // The looper is idled after every press so that any posted work runs. Three presses must
        // fire the handler exactly once.
        val presses = MultiPressHandler(main("demo@example.com")).apply { start { triggers++ } }
        repeat(3) { presses.recordPress(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(1, triggers)
    }
}
