/*
 * Robolectric tests for the per-app access list. Three fake packages are installed before each
 * test. AccessControlActivity is opened and its recycler rows are read as label texts and checkbox
 * states. Its popup menu is driven by item index. The packages it saves are then checked in
 * ServiceStore. Every test must go through open(), which waits for the asynchronously filled list,
 * before it reads any row.
 */
package com.mt.vpn

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import com.github.kr328.clash.service.store.ServiceStore
import com.mt.AppTestBase
import com.mt.R
import com.mt.ui.screen.profile.AccessControlActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class AccessJobTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun installApps() {
        // Each package gets its own label and install time, so sorting by name, by time or by
        // package gives a different order. The lastUpdateTime equals the firstInstallTime, so
        // either time field sorts the same way.
        listOf(Triple("org.b.browser", "Browser", 3L), Triple("org.a.mail", "Zmail", 1L), Triple("org.c.sys", "Settings", 2L)).forEach { (pkg, label, time) ->
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                firstInstallTime = time
                lastUpdateTime = time
                applicationInfo = ApplicationInfo().apply {
                    packageName = pkg
                    nonLocalizedLabel = label
                    // Only Settings is a system app, so it stays hidden until the menu shows
                    // system apps.
                    if (pkg == "org.c.sys") flags = ApplicationInfo.FLAG_SYSTEM
                }
            })
        }
    }

    /**
     * Rows appear only after loading. Without this wait, labels() and rows() could read an empty
     * list.
     */
    private fun open() = launch(AccessControlActivity::class.java).get().also { a -> waitUntil(2000) { rows(a).isNotEmpty() } }

    /**
     * A RecyclerView's children are only its laid-out rows, so index 0 is the first row shown on
     * screen.
     */
    private fun rows(a: AccessControlActivity) = a.findViewById<ViewGroup>(R.id.recyclerView).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    private fun labels(a: AccessControlActivity) = rows(a).map { it.findViewById<TextView>(R.id.labelText).text.toString() }

    /**
     * Each index after the bar click picks an item in the popup opened by the previous click, so
     * menu(a, 4, 2) opens item 4 and then picks item 2 of the next popup. The header count is
     * added so that an index counts only menu items.
     */
    private fun menu(a: AccessControlActivity, vararg path: Int) {
        a.findViewById<View>(R.id.activityBarRightView).performClick()
        for (i in path) {
            // This searches depth-first and returns the first ListView found, or null if there is
            // none. The !! on the next line fails the test when no popup list exists.
            fun list(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
            list(shadowOf(app).latestPopupWindow.contentView)!!.let { it.performItemClick(null, i + it.headerViewsCount, 0) }
            waitUntil(300)
        }
    }

    @Test
    fun selectedAppsAreKept() {
        val a = open()
        // The default order is by label, and Settings is missing because it is a system app. MT is
        // not installed by this test.
        assertEquals(listOf("Browser", "MT", "Zmail"), labels(a))
        // A click on the whole row and a click on its checkbox both toggle the selection. Browser
        // (row 0) and Zmail (row 2) end up selected, and MT does not.
        rows(a)[0].performClick()
        rows(a)[2].findViewById<View>(R.id.checkBox).performClick()
        waitUntil(300)
        // The store holds package names, not labels.
        assertEquals(setOf("org.b.browser", "org.a.mail"), ServiceStore(app).accessControlPackages)
        val again = open()
        // A fresh activity reads the selection back from the store, so the saved state survives
        // reopening.
        assertEquals(listOf(true, false, true), rows(again).map { it.findViewById<CheckBox>(R.id.checkBox).isChecked })
    }

    @Test
    fun menuShowsSystemAppsSortsAndReverses() {
        val a = open()
        // select all / none / invert send the same hidden request text as every other item: the list only reloads
        menu(a, 0)
        assertEquals(emptySet<String>(), ServiceStore(app).accessControlPackages)
        // Item 3 shows system apps, so Settings now appears in label order.
        menu(a, 3)
        assertEquals(listOf("Browser", "MT", "Settings", "Zmail"), labels(a))
        // Zmail, Settings and Browser follow their install times of 1, 2 and 3.
        menu(a, 4, 2)
        assertEquals(listOf("MT", "Zmail", "Settings", "Browser"), labels(a))
        // The same submenu's item 4 reverses the current order.
        menu(a, 4, 4)
        assertEquals(listOf("Browser", "Settings", "Zmail", "MT"), labels(a))
        // Reverse stays on. By package, org.a.mail < org.b.browser < org.c.sys, and the reversed
        // order gives Settings, Browser, Zmail, with MT last.
        menu(a, 4, 1)
        assertEquals(listOf("Settings", "Browser", "Zmail", "MT"), labels(a))
    }
}
