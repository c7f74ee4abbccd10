/*
 * Tests the invite screen and the transfer and withdraw screens it opens, signed in through
 * SupportTestBase. invite launches the invite screen and waits for the commission balance to load.
 * open presses a button on a screen and rebuilds the started screen from the queued intent. The
 * transfer test changes the fixture's balances and sets them back at its end, since the other
 * tests expect the seeded values.
 */
package com.mt.support

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mt.R
import com.mt.ui.screen.profile.InviteActivity
import com.mt.ui.screen.profile.TransferActivity
import com.mt.ui.screen.profile.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class InviteJobTest : SupportTestBase() {
    private fun invite(): InviteActivity = launch(InviteActivity::class.java).get().also { a ->
        assertTrue(waitUntil { a.findViewById<TextView>(R.id.balanceText).text.toString() == "¥50.00" })
    }

    private fun <T : Activity> open(from: Activity, button: Int, type: Class<T>): T {
        from.findViewById<View>(button).performClick()
        waitUntil(300)
        // started() takes the intent the click queued, and setup runs the screen through resume.
        return Robolectric.buildActivity(type, started()).setup().get()
    }

    @Test
    fun newInviteCodeAppears() {
        val a = invite()
        val codes = a.findViewById<RecyclerView>(R.id.codeRecyclerView)
        // The seeded code and reward record appear once loading ends.
        assertTrue(waitUntil { "DEMO2024" in texts(codes) })
        assertTrue("+¥2.00" in texts(a.findViewById(R.id.recordRecyclerView)))
        // Creates codes one at a time until five exist; each creation must add exactly one row and
        // show a success toast.
        while (codes.adapter!!.itemCount < 5) {
            val n = codes.adapter!!.itemCount
            a.findViewById<View>(R.id.newCodeButton).performClick()
            assertTrue(waitUntil { codes.adapter!!.itemCount == n + 1 })
            assertEquals("Invite code created", toast())
        }
        // the panel's limit of five codes comes back as its message
        a.findViewById<View>(R.id.newCodeButton).performClick()
        assertTrue(waitUntil { toast() == "The maximum number of creations has been reached" })
        // The refused sixth creation adds no row.
        assertEquals(5, codes.adapter!!.itemCount)
    }

    @Test
    fun transferRefusesBadAmountsThenMovesExactCents() {
        val t = open(invite(), R.id.transferButton, TransferActivity::class.java)
        // The transfer screen shows the balance without the currency sign.
        assertEquals("50.00", t.findViewById<TextView>(R.id.balanceText).text.toString())
        val amount = t.findViewById<EditText>(R.id.etAmount)
        val submit = t.findViewById<View>(R.id.activityBarRightView)
        submit.performClick()
        assertEquals("Please enter the amount", amount.error?.toString())
        amount.setText("0.001")
        submit.performClick()
        assertEquals("Invalid amount", toast())
        // 50.01 is one cent more than the 50.00 balance.
        amount.setText("50.01")
        submit.performClick()
        assertEquals("Insufficient commission balance", toast())
        waitUntil(500)
        assertFalse(t.isFinishing)
        val demo = panel.user("demo@example.com")!!
        // Commission is held in cents: 5000 is the ¥50.00 shown.
        assertEquals(5000, demo.commission_balance)
        val balance = demo.balance
        // 0.29 times 100 in binary floating point falls just under 29, so this amount checks that
        // exactly 29 cents move: commission goes from 5000 to 4971 and the balance gains 29.
        amount.setText("0.29")
        submit.performClick()
        assertTrue(waitUntil { t.isFinishing })
        assertEquals("Transferred", toast())
        assertEquals(5000 - 29, demo.commission_balance)
        assertEquals(balance + 29, demo.balance)
        // the other tests start from the seed's balances
        demo.commission_balance = 5000
        demo.balance = balance
    }

    @Test
    fun withdrawRequestSucceeds() {
        val w = open(invite(), R.id.withdrawButton, WithdrawActivity::class.java)
        assertTrue(waitUntil { w.findViewById<TextView>(R.id.balanceText).text.toString() == "¥50.00" })
        val submit = w.findViewById<View>(R.id.activityBarRightView)
        submit.performClick()
        // Without a chosen method the request is refused by toast.
        assertEquals("Choose a withdraw method", toast())
        w.findViewById<View>(R.id.methodText).performClick()
        // The method picker is a popup list; its content is either the ListView itself or a view
        // holding one under android.R.id.list.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val items = (menu as? ListView) ?: menu.findViewById<ListView>(android.R.id.list)
        // Position 1 picks the second method in the list.
        items.performItemClick(null, 1, 1)
        // The chosen method is kept in the binding's withdrawType.
        assertEquals("USDT", w.binding.withdrawType)
        w.findViewById<EditText>(R.id.accountInput).setText("TXabc123")
        submit.performClick()
        assertTrue(waitUntil { w.isFinishing })
        assertEquals("Withdraw request submitted", toast())
        // On success the screen hands RESULT_OK back to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(w).resultCode)
    }
}
