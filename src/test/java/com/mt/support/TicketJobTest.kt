/*
 * Tests the ticket list, the new-ticket screen and the ticket messages screen, signed in through
 * SupportTestBase. The list test finds rows by subject and creates a ticket on the screen opened
 * from the list. It then pauses and resumes the list's controller so the list loads again, and
 * closes the new ticket through the dialog. The other tests check the new-ticket form's local and
 * panel refusals, and what the messages screen shows when opened from a row.
 */
package com.mt.support

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.mt.R
import com.mt.ui.screen.profile.TicketActivity
import com.mt.ui.screen.profile.TicketMsgActivity
import com.mt.ui.screen.profile.TicketNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class TicketJobTest : SupportTestBase() {
    private fun list(a: TicketActivity) = a.findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Returns the controller rather than the activity, so a test can pause and resume it later.
     */
    private fun openList() = launch(TicketActivity::class.java)

    @Test
    fun newTicketAppearsAndClosing() {
        val ctl = openList()
        val rv = list(ctl.get())
        // Rows appear only after the list loads.
        assertTrue(waitUntil { row(rv, "Cannot connect in the evening") != null })
        // status branches: answered open ticket, closed ticket (no close button)
        assertTrue("Replied" in texts(row(rv, "Cannot connect in the evening")!!))
        val invoice = row(rv, "Invoice")!!
        assertTrue("Closed" in texts(invoice))
        // A closed ticket hides its close button.
        assertEquals(View.GONE, invoice.findViewById<View>(R.id.slClose).visibility)

        ctl.get().findViewById<View>(R.id.activityBarRightView).performClick()
        // The bar's right button queued the new-ticket intent, which is built into a live
        // activity.
        val newTicket = Robolectric.buildActivity(TicketNewActivity::class.java, started()).setup().get()
        newTicket.findViewById<EditText>(R.id.subjectText).setText("Speed in Tokyo")
        newTicket.findViewById<EditText>(R.id.messageText).setText("Slow after 21:00")
        newTicket.findViewById<View>(R.id.activityBarRightView).performClick()
        // Success finishes the screen and shows a toast.
        assertTrue(waitUntil { newTicket.isFinishing })
        assertEquals("Submitted", toast())

        // Pausing and then resuming makes the list load again, which picks up the new ticket.
        ctl.pause().resume()
        assertTrue(waitUntil { row(rv, "Speed in Tokyo") != null })
        // A new ticket has no reply yet.
        assertTrue("Pending reply" in texts(row(rv, "Speed in Tokyo")!!))

        row(rv, "Speed in Tokyo")!!.findViewById<View>(R.id.slClose).performClick()
        // Confirms the close in the dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        // Waits for the reload that marks the ticket closed.
        assertTrue(waitUntil { row(rv, "Speed in Tokyo")?.let { "Closed" in texts(it) } == true })
        assertEquals(View.GONE, row(rv, "Speed in Tokyo")!!.findViewById<View>(R.id.slClose).visibility)
    }

    @Test
    fun emptyFieldsAreRefusedBeforeAnyRequestAndPanelErrorsShow() {
        val a = launch(TicketNewActivity::class.java).get()
        val subject = a.findViewById<EditText>(R.id.subjectText)
        val message = a.findViewById<EditText>(R.id.messageText)
        // The toast from before any press; finding it unchanged later shows that no new toast was
        // raised.
        val before = toast()
        message.setText("No subject")
        a.findViewById<View>(R.id.activityBarRightView).performClick()
        // The subject is checked first, and the message error comes only once the subject is
        // filled.
        assertEquals("Please enter a subject", subject.error?.toString())
        subject.setText("Subject only")
        message.setText("")
        a.findViewById<View>(R.id.activityBarRightView).performClick()
        // A filled subject loses its error on the next press.
        assertEquals(null, subject.error)
        assertEquals("Please enter a message", message.error?.toString())
        waitUntil(500)
        assertFalse(a.isFinishing)
        assertEquals(before, toast())
        // a blank subject passes the screen's check; the panel refuses it and the screen stays open
        subject.setText(" ")
        message.setText("Blank subject")
        a.findViewById<View>(R.id.activityBarRightView).performClick()
        assertTrue(waitUntil { toast() == "Ticket subject cannot be empty" })
        assertFalse(a.isFinishing)
    }

    @Test
    fun messagesScreenOpensFromListButSharedKeyLosesTheId() {
        val rv = list(openList().get())
        assertTrue(waitUntil { row(rv, "Cannot connect in the evening") != null })
        row(rv, "Cannot connect in the evening")!!.findViewById<View>(R.id.slView).performClick()
        val intent = started()!!
        assertEquals(TicketMsgActivity::class.java.name, intent.component?.className)
        val msg = Robolectric.buildActivity(TicketMsgActivity::class.java, intent).setup().get()
        val msgs = msg.findViewById<RecyclerView>(R.id.recyclerView)
        // the title extra overwrote the id extra (same hidden key): the screen asks for ticket 0
        assertEquals("Cannot connect in the evening", msg.findViewById<android.widget.TextView>(R.id.activityBarTitleView).text.toString())
        // The failed load appears as a row in the messages list.
        assertTrue(waitUntil { "Ticket does not exist" in texts(msgs) })
        msg.findViewById<EditText>(R.id.replyInput).setText("Still slow")
        msg.findViewById<View>(R.id.sendButton).performClick()
        assertTrue(waitUntil { toast() == "Ticket does not exist" })
        // A failed reply keeps the typed text in the input.
        assertEquals("Still slow", msg.findViewById<EditText>(R.id.replyInput).text.toString())
    }
}
