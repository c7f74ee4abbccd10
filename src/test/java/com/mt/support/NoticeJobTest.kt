/*
 * Checks the notice list and detail screens and the traffic log list, signed in through
 * SupportTestBase. The notice test compares rows by their title views, follows the first row to
 * the detail screen and reads what its intent carries. The traffic test reads the upload, download
 * and total columns of every row.
 */
package com.mt.support

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mt.R
import com.mt.ui.screen.notice.NoticeActivity
import com.mt.ui.screen.notice.NoticeDetailActivity
import com.mt.ui.screen.profile.TrafficLogActivity
import com.mt.utils.time
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class NoticeJobTest : SupportTestBase() {
    @Test
    fun noticeListShowsVisibleNoticesAndOpensOne() {
        val rv = launch(NoticeActivity::class.java).get().findViewById<RecyclerView>(R.id.rvView)
        // Two rows, because the fixture's hidden draft is left out.
        assertTrue(waitUntil { rows(rv).size == 2 })
        assertEquals(listOf("New nodes online", "Maintenance"), rows(rv).map { it.findViewById<TextView>(R.id.titleText).text.toString() })
        assertTrue("Hidden draft" !in texts(rv))
        rows(rv)[0].findViewById<View>(R.id.slView).performClick()
        val intent = started()!!
        assertEquals(NoticeDetailActivity::class.java.name, intent.component?.className)
        // title, content and time share one hidden key: only the time (written last) survives
        assertEquals(1733011200L, intent.time)
        val detail = Robolectric.buildActivity(NoticeDetailActivity::class.java, intent).setup().get()
        // With only the time arriving, the detail screen shows an empty title and empty content.
        assertEquals("", detail.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("", detail.findViewById<TextView>(R.id.tvContent).text.toString())
    }

    @Test
    fun trafficLogListsRecordsWithSums() {
        val rv = launch(TrafficLogActivity::class.java).get().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitUntil { rows(rv).size == 3 })
        val cols = rows(rv).map { r -> listOf(R.id.uploadText, R.id.downloadText, R.id.totalText).map { r.findViewById<TextView>(it).text.toString() } }
        // The total is upload plus download with 1024 MB to a GB: 500 MB plus 3 GB gives 3.49 GB,
        // and 100 MB plus 2 GB gives 2.1 GB, with the trailing zero dropped.
        assertEquals(listOf(listOf("100 MB", "2 GB", "2.1 GB"), listOf("500 MB", "3 GB", "3.49 GB"), listOf("936 MB", "3 GB", "3.91 GB")), cols)
    }
}
