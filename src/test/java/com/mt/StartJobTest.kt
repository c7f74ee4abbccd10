package com.mt

import com.mt.ui.BootActivity
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

class StartJobTest : AppTestBase() {
    @Test
    fun bootReachesNextScreen() {
        val boot = launch(BootActivity::class.java).get()
        waitUntil(8000) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        println("TEXTS " + texts(boot.window.decorView))
        println("NEXT " + shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }
}
