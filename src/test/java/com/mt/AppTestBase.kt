package com.mt

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mt.data.local.ConfigHelper
import com.mt.stubs.panel.PanelServer
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the app under Robolectric against one panel stand-in per JVM. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    companion object {
        val panel: PanelServer by lazy { PanelServer.start() }
    }

    @Before
    fun pointAtPanel() {
        MMKV.defaultMMKV().clearAll()
        ConfigHelper.baseUrl(panel.baseUrl)
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /**
     * Lets the network threads and the main looper run until [done] holds or the time is up; the looper's
     * clock runs ten times faster than real time, so the app's own timeouts pass quickly.
     */
    fun waitUntil(millis: Long = 5000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    fun <T : Activity> launch(type: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(type).setup().also { waitUntil(300) }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }.filter { it.isNotBlank() }
}
