/*
 * Exercises the shop flow under Robolectric: the plan list and its detail sheet, the plan
 * configuration screen with billing cycles and coupons, and the order list and order details with
 * checkout and closing. A last test binds the order list adapter by hand. Every test runs signed
 * in through signedIn, takes started screens from Robolectric's queue through next and reads
 * toasts through toast, waiting on waitUntil for the asynchronous loads. The order test changes
 * the fixture's order status and puts it back in finally, so the other tests see the seeded order.
 */
package com.mt.profile

import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.common.util.intent
import com.mt.AppTestBase
import com.mt.R
import com.mt.domain.bean.OrderBean
import com.mt.ui.adapter.OrderListAdapter
import com.mt.ui.adapter.PayCycleAdapter
import com.mt.ui.screen.profile.OrderListActivity
import com.mt.ui.screen.shop.OrderDetailsActivity
import com.mt.ui.screen.shop.PlanChooseActivity
import com.mt.ui.screen.shop.PlanConfigActivity
import com.mt.ui.screen.shop.PlanDetailSheet
import com.mt.utils.id
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ShopJobTest : AppTestBase() {
    /**
     * A getter, so each use reads the application Robolectric is running for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private fun next() = shadowOf(app).nextStartedActivity
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Before fun signedIn() { panel.sessionEmail = "demo@example.com" }

    @Test fun planSheetLeadsToPlanConfig() {
        val a = launch(PlanChooseActivity::class.java).get()
        val list = a.binding.recyclerView
        // The list fills asynchronously, and childCount stays 0 until the plans arrive.
        assertTrue(waitUntil { list.childCount > 0 })
        assertTrue("Traffic: 100 GB" in texts(list.getChildAt(0)))
        list.getChildAt(0).performClick()
        waitUntil(500)
        // single() also proves that the row click added exactly one sheet.
        val sheetFragment = a.supportFragmentManager.fragments.filterIsInstance<PlanDetailSheet>().single()
        val sheet = sheetFragment.binding
        assertEquals("Basic", sheet.nameText.text.toString())
        assertEquals("¥ 10.00 / Monthly", sheet.priceText.text.toString())
        assertEquals(listOf("100 GB per month", "3 devices", "Streaming unlock"), texts(sheet.featureList))
        sheet.buyButton.performClick()
        // Consumes the intent started by the buy button and feeds it straight into the next
        // activity.
        val intent = next()
        assertEquals(PlanConfigActivity::class.java.name, intent.component!!.className)
        // id, name and traffic share the hidden extra key: only the traffic (written last) arrives
        val c = Robolectric.buildActivity(PlanConfigActivity::class.java, intent).setup().get()
        // The plan lookup runs asynchronously, so the toast must be awaited before its text is
        // read.
        assertTrue(waitUntil { toast() != null })
        assertEquals("Subscription plan does not exist", toast())
        assertEquals("", c.binding.planNameText.text.toString())
        assertEquals("Traffic: 100 GB", c.binding.trafficText.text.toString())
        // the same sheet shown again after its dismissal shows the plan again
        sheetFragment.show(a.supportFragmentManager, null)
        waitUntil(500)
        assertEquals("Basic", sheetFragment.binding.nameText.text.toString())
    }

    @Test fun planConfigCyclesCouponsAndOrder() {
        // id(2) puts the plan id on the intent through the project's helper, and the screen then
        // loads the plan named Pro.
        val a = Robolectric.buildActivity(PlanConfigActivity::class.java, PlanConfigActivity::class.intent.id(2)).setup().get()
        val b = a.binding
        assertTrue(waitUntil { b.planNameText.text == "Pro" })
        val cycles = (b.cycleList.adapter as PayCycleAdapter).items
        // The adapter holds the four cycles in this order, and the prices are compared as the raw
        // integers it stores.
        assertEquals(listOf("Monthly" to 2000, "Yearly" to 19900, "Two years" to 36000, "Three years" to 50000), cycles.map { it.cycle to it.price })
        b.couponButton.performClick()
        // An empty coupon code is refused locally with a field error, before any request is made.
        assertEquals("Coupon code", b.couponInput.error?.toString())
        // the shop view model marks its errors as not shown: a refused coupon leaves no trace
        b.couponInput.setText("BAD"); b.couponButton.performClick()
        waitUntil(1000)
        assertFalse(b.couponText.isVisible)
        b.couponInput.setText("PRO500"); b.couponButton.performClick()
        // A valid code shows the coupon text only after the network round trip, hence the wait.
        assertTrue(waitUntil { b.couponText.text == "Coupon applied: 5 off Pro" })
        // the billing cycle keys are the shared hidden key (""): the panel refuses the period, no order opens
        b.buyButton.performClick()
        waitUntil(1000)
        // No started screen and no toast: the refused order leaves the user on this screen.
        assertNull(next())
        assertNull(toast())
    }

    @Test fun orderListOpensPendingOrderPaysAndCloses() {
        // The fixture's pending order number, which ties together the list row, the detail screen,
        // the pay link and the fixture lookup.
        val no = "2025010112000010002"
        try {
            val rv = launch(OrderListActivity::class.java).get().binding.rvList
            // The test relies on the pending order being row 0 of the two seeded orders.
            assertTrue(waitUntil { rv.childCount == 2 })
            // texts flattens all rows in view order, giving the name, amount and status of each
            // row in turn.
            assertEquals(listOf("Pro", "199.00", "Pending payment", "Basic", "10.00", "Completed"), texts(rv))
            rv.getChildAt(0).performClick()
            // The row click queued the details intent, which is replayed into a freshly built
            // activity.
            val d = Robolectric.buildActivity(OrderDetailsActivity::class.java, next()).setup().get()
            val b = d.binding
            assertTrue(waitUntil { b.payMethodList.childCount == 2 })
            assertEquals(listOf("Alipay", "USDT"), texts(b.payMethodList))
            assertEquals("Amount: ¥ 199.00", b.amountText.text.toString())
            assertEquals("Pending payment", b.statusText.text.toString())
            assertEquals("Order No.: $no", b.tradeNoText.text.toString())
            // period texts are keyed by the hidden key: the raw period shows
            assertEquals("Cycle: year_price", b.periodText.text.toString())
            b.checkoutButton.performClick()
            // peek leaves the intent in the queue so that next can take and inspect it on the
            // following line.
            assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
            assertTrue(next().dataString!!.endsWith("pay/$no"))
            b.closeButton.performClick(); waitUntil(300)
            // Confirms the close dialog that the close button opened.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
            // The long timeout covers the cancel request plus the status reload, both
            // asynchronous.
            assertTrue(waitUntil(15000) { b.statusText.text == "Canceled" })
            // Status 2 in the fixture matches the text the adapter test below maps from index 2.
            assertEquals(2, panel.order(no)!!.status)
            assertFalse(b.payLayout.isVisible)
        } finally {
            // Restores the pending status even when an assertion fails, so later list checks see
            // the seeded order.
            panel.order(no)!!.status = 0
        }
    }

    @Test fun orderListStatusTextsAndColours() {
        // A themed context lets the adapter's layouts resolve theme attributes and colours.
        val ctx = ContextThemeWrapper(app, R.style.AppTheme)
        val adapter = OrderListAdapter()
        // The RecyclerView only serves as the parent for onCreateViewHolder; holders are bound
        // directly, with no layout pass.
        val rv = RecyclerView(ctx).apply { layoutManager = LinearLayoutManager(ctx); this.adapter = adapter }
        // Statuses 0 to 5 give six orders; the last has no amount and a status outside the five
        // with texts.
        adapter.submitList((0..5).map { OrderBean(status = it, total_amount = if (it == 5) null else 1234, created_at = 1735732800) })
        // Each holder is created and bound for position i, so rows[i] shows order i.
        val rows = (0..5).map { i ->
            (adapter.onCreateViewHolder(rv, 0) as OrderListAdapter.VH).also { adapter.onBindViewHolder(it, i) }.binding
        }
        val expected = listOf(
            "Pending payment" to R.color.red, "Activating" to R.color.warning_yellow, "Canceled" to R.color.text_unimportant_dark,
            "Completed" to R.color.green, "Converted" to R.color.active_blue
        )
        expected.forEachIndexed { i, (text, colour) ->
            assertEquals(text, rows[i].statusView.text.toString())
            // The status bar's background must be a ColorDrawable, or the cast throws.
            assertEquals(ContextCompat.getColor(ctx, colour), (rows[i].statusBar.background as ColorDrawable).color)
            // An amount of 1234 renders as 12.34, i.e. hundredths shown with two decimals.
            assertEquals("12.34", rows[i].priceText.text.toString())
        }
        // unknown status: no status text; no amount: empty price; the date pattern is the hidden text ("")
        assertEquals("", rows[5].statusView.text.toString())
        assertEquals("", rows[5].priceText.text.toString())
        assertEquals("", rows[0].createdAtText.text.toString())
    }
}
