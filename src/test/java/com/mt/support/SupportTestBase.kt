/*
 * Shared base for the support tests, built on AppTestBase.
 */
package com.mt.support

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mt.AppTestBase
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Signed in as the demo user; helpers for list rows, started screens and toasts. */
abstract class SupportTestBase : AppTestBase() {
    @Before
    fun signIn() {
        panel.sessionEmail = "demo@example.com"
    }

    /**
     * Only children currently attached to the RecyclerView count, so rows outside the laid-out
     * area are not returned.
     */
    fun rows(rv: RecyclerView): List<View> = (0 until rv.childCount).map { rv.getChildAt(it) }
    fun row(rv: RecyclerView, text: String): View? = rows(rv).firstOrNull { text in texts(it) }
    /**
     * Removes the intent it returns from Robolectric's queue; a second call gives the next intent
     * or null.
     */
    fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}
