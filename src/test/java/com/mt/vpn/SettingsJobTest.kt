/*
 * Robolectric tests for the settings screen. Each test picks entries from popup lists opened by a
 * settings item. It checks language recreation, the TUN stack and access mode stored in
 * ServiceStore, and the expiry reminder switch written back to the panel user. It also checks both
 * outcomes of the update check. After a language change, current() must be used, because the old
 * activity instance is replaced.
 */
package com.mt.vpn

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ListView
import android.widget.TextView
import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.service.model.AccessControlMode
import com.github.kr328.clash.service.store.ServiceStore
import com.mt.AppTestBase
import com.mt.R
import com.mt.data.local.ConfigHelper
import com.mt.domain.bean.MtConfigBean
import com.mt.domain.bean.VersionBean
import com.mt.ui.components.TipsDialog
import com.mt.ui.screen.profile.SettingsActivity
import com.mt.utils.ApplicationObserver
import com.mt.utils.checkVersionUpdate
import com.mt.utils.remindExpire
import com.mt.utils.remindTraffic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class SettingsJobTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * This searches depth-first for the first ListView in the popup content, or returns null if
     * there is none.
     */
    private fun list(v: View): ListView? =
        v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }

    /**
     * Unlike the access screen's menu, no header offset is added, so index is the raw list
     * position. The 500 ms wait lets the choice take effect and the screen recreate.
     */
    private fun SettingsActivity.choose(item: Int, index: Int) {
        findViewById<View>(item).performClick()
        list(shadowOf(app).latestPopupWindow.contentView)!!.performItemClick(null, index, index.toLong())
        waitUntil(500)
    }

    private fun SettingsActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * single() fails if no SettingsActivity or more than one is tracked, so a recreation must
     * leave only the new instance.
     */
    private fun current() = ApplicationObserver.createdActivities.filterIsInstance<SettingsActivity>().single()

    @Test
    fun englishRecreatesScreensInEnglish() {
        val first = launch(SettingsActivity::class.java).get()
        // Index 1 is Simplified Chinese and index 2 is English. Either choice recreates the screen
        // as a new instance.
        first.choose(R.id.languageItem, 1)
        val chinese = current()
        assertNotSame(first, chinese)
        assertEquals(listOf("语言", "简体中文"), texts(chinese.findViewById(R.id.languageItem)))
        assertEquals("设置", chinese.text(R.id.activityBarTitleView))
        chinese.choose(R.id.languageItem, 2)
        val english = current()
        assertNotSame(chinese, english)
        assertEquals(listOf("Language", "English"), texts(english.findViewById(R.id.languageItem)))
        assertEquals("Check for updates", texts(english.findViewById(R.id.checkUpdateItem)).first())
    }

    @Test
    fun tunStackAccessModeAndRemindSwitch() {
        val demo = panel.user("demo@example.com")!!
        panel.sessionEmail = demo.email
        // as the profile screen opens it; both extras share the hidden key, so both switches show remind_expire
        val intent = SettingsActivity::class.intent.remindTraffic(demo.remind_traffic).remindExpire(demo.remind_expire)
        val s = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get().also { waitUntil(300) }
        // Index 1 of the TUN stack list is stored as "gvisor" and shown as "gVisor".
        s.choose(R.id.tunStackItem, 1)
        // Index 2 of the access mode list is DenySelected, shown as "Bypass selected apps".
        s.choose(R.id.accessControlModeItem, 2)
        assertEquals("gvisor", ServiceStore(app).tunStackMode)
        assertEquals(AccessControlMode.DenySelected, ServiceStore(app).accessControlMode)
        assertEquals(listOf("gVisor", "Bypass selected apps"), listOf(s.text(R.id.tunStackText), s.text(R.id.accessControlModeText)))
        val expire = s.findViewById<CompoundButton>(R.id.remindExpireSwitch)
        // Both switches start checked, because demo's reminder value is 1.
        assertTrue(expire.isChecked && s.findViewById<CompoundButton>(R.id.remindTrafficSwitch).isChecked)
        try {
            // Unchecking sends the change to the panel, which sets remind_expire on the live demo
            // user object to 0.
            expire.performClick()
            assertTrue(waitUntil(3000) { demo.remind_expire == 0 })
            assertEquals(false, expire.isChecked)
        } finally {
            // The reminder is restored, because the panel user is shared state.
            demo.remind_expire = 1
        }
    }

    @Test
    fun updateCheckShowsHiddenTipOrJumpDialog() {
        panel.sessionEmail = "demo@example.com"
        val s = launch(SettingsActivity::class.java).get()
        s.findViewById<View>(R.id.checkUpdateItem).performClick()
        // "2.0.1" loses its hidden separator in convertVersionToNumber and reads as 0: no newer version, a tip with hidden text
        assertTrue(waitUntil(3000) { ShadowToast.shownToastCount() == 1 })
        // The tip is shown with empty text, and no dialog is opened.
        assertEquals("", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getShownDialogs().none { it is TipsDialog })
        // a newer version, jump on and force off: the dialog's button leads to the download page
        ConfigHelper.mtConfig(MtConfigBean(versionUpdateJump = true))
        // This is called directly with version "300" and force set to false, so no server answer
        // is needed.
        s.checkVersionUpdate(VersionBean("300", "https://panel.example/app.apk"), false)
        waitUntil(300)
        val go = ShadowDialog.getShownDialogs().filterIsInstance<TipsDialog>().single().findViewById<View>(R.id.positiveButton)
        // The jump button is enabled because versionUpdateJump is true.
        assertTrue(go.isEnabled)
        go.performClick()
        // Clicking starts an activity whose data is exactly the download URL passed in.
        assertEquals("https://panel.example/app.apk", shadowOf(app).nextStartedActivity.dataString)
    }
}
