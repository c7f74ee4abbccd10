/*
 * Robolectric tests for node choice. A MainActivity with the demo profile committed is started
 * first, then NodeActivity. Rows are found by their slItem id anywhere in the view tree. The tests
 * check the group tab, picking a node, speed testing, and how NodeAdapter turns delays into shown
 * text and colour under a delay config.
 */
package com.mt.vpn

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mt.AppTestBase
import com.mt.R
import com.mt.data.local.ConfigHelper
import com.mt.domain.bean.MtConfigBean
import com.mt.domain.model.ProxyModel
import com.mt.ui.adapter.NodeAdapter
import com.mt.ui.screen.MainActivity
import com.mt.ui.screen.node.NodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class NodeJobTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * This collects every view with id slItem, depth-first, and does not look inside a matched
     * row.
     */
    private fun rows(v: View): List<View> = when {
        v.id == R.id.slItem -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    // Main commits the subscription at its start, so the core has the profile's groups
    private fun mainWithProfile() = panel.run { sessionEmail = "demo@example.com" }.let { launch(MainActivity::class.java) }.also {
        // The node name shows only after the subscription is loaded into the core. Tests wait for
        // it before opening the node screen.
        assertTrue(waitUntil(5000) { it.get().window.decorView.text(R.id.nodeNameText) == "Auto(Hong Kong 01)" })
    }

    @Test
    fun choosingNodeChangesMainNode() {
        val mc = mainWithProfile()
        mc.get().findViewById<View>(R.id.nodeLayout).performClick()
        // Main is paused and stopped so that restart and resume later make it show the node chosen
        // meanwhile.
        mc.pause().stop()
        // NodeActivity is built from the intent main started, as the node layout click would open
        // it.
        val node = Robolectric.buildActivity(NodeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(waitUntil(5000) { rows(node.window.decorView).size == 5 })
        // The subscription has two groups, Proxy (select) and Auto (url-test). Only Proxy shows as
        // a tab.
        assertEquals(listOf("Proxy"), texts(node.findViewById(R.id.tabLayout)))
        rows(node.window.decorView).first { it.text(R.id.nameText) == "Japan 01" }.performClick()
        // Picking a node closes the node screen.
        assertTrue(waitUntil(3000) { node.isFinishing })
        mc.restart().resume()
        assertTrue(waitUntil(3000) { mc.get().window.decorView.text(R.id.nodeNameText) == "Japan 01" })
    }

    @Test
    fun speedTestShowsEachNodesDelay() {
        mainWithProfile()
        val node = Robolectric.buildActivity(NodeActivity::class.java).setup().get()
        assertTrue(waitUntil(5000) { rows(node.window.decorView).size == 5 })
        // Before any test runs, no delay is known, so every delay button is empty.
        assertTrue(rows(node.window.decorView).all { it.text(R.id.delayButton).isEmpty() })
        node.findViewById<View>(R.id.speedTestButton).performClick()
        // A delay that is empty or not a number counts as 0, so the wait holds only once every row
        // shows a positive number.
        assertTrue(waitUntil(5000) { rows(node.window.decorView).all { (it.text(R.id.delayButton).toIntOrNull() ?: 0) > 0 } })
    }

    @Test
    fun delayIsDiscountedAndColouredByThresholds() {
        // The asserts below show what this config does: 100 shows as 50, 300 as 150 and 1000 as
        // 500, so each delay is shown at half its value.
        ConfigHelper.mtConfig(MtConfigBean(nodeDelayShow = MtConfigBean.NodeDelayShowType(1, 50, 100, 200)))
        val adapter = NodeAdapter()
        val rv = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app); this.adapter = adapter }
        adapter.submitList(listOf(100, 300, 1000, -1).map { d -> ProxyModel().apply { name = "n"; delay = d } })
        // Holders are created and bound one position at a time by hand. This does not depend on
        // the RecyclerView's layout pass.
        val shown = (0 until 4).map { i ->
            val vh = adapter.createViewHolder(rv, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) } as NodeAdapter.VH
            vh.binding.delayButton.let { it.text.toString() to it.currentTextColor }
        }
        val c = { id: Int -> ContextCompat.getColor(app, id) }
        // 50, 150 and 500 land in the best, good and poor colours in that order.
        assertEquals(listOf("50" to c(R.color.signal_best), "150" to c(R.color.signal_good), "500" to c(R.color.signal_poor)), shown.take(3))
        // A delay of -1 shows no text.
        assertEquals("", shown[3].first)
    }
}
