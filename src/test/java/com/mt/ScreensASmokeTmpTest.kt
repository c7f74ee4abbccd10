package com.mt

import android.app.Dialog
import android.app.Service
import com.hjq.toast.Toaster
import com.mt.ui.screen.MainActivity
import com.mt.ui.screen.node.NodeActivity
import com.mt.ui.screen.sign.ResetPwdActivity
import com.mt.ui.screen.sign.SignInActivity
import com.mt.ui.screen.sign.SignUpActivity
import org.junit.Test
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ScreensASmokeTmpTest : AppTestBase() {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()

    @Test fun signIn() {
        val a = launch(SignInActivity::class.java).get()
        println("SIGNIN " + texts(a.window.decorView))
        a.binding.signInButton.performClick(); waitUntil(300)
        println("EMPTY error=" + a.binding.emailInput.error)
        a.binding.emailInput.setText("demo@example.com"); a.binding.passwordInput.setText("bad")
        a.binding.signInButton.performClick()
        waitUntil(4000) { ShadowToast.shownToastCount() > 0 }
        println("WRONG toast=" + Toaster.lastText + " next=" + app.peekNextStartedActivity())
        a.binding.passwordInput.setText("demo12345"); a.binding.signInButton.performClick()
        waitUntil(4000) { app.peekNextStartedActivity() != null }
        println("OK next=" + app.nextStartedActivity)
    }

    @Test fun signUpAndReset() {
        val a = launch(SignUpActivity::class.java).get()
        waitUntil(4000) { a.binding.isEmailVerifyRequired }
        println("SIGNUP " + texts(a.window.decorView) + " suffix=" + a.mEmailSuffixList)
        a.binding.emailInput.setText("new"); a.binding.sendCodeButton.performClick()
        waitUntil(4000) { panel.lastEmailCode("new@example.com") != null }
        waitUntil(1500)
        println("CODE " + panel.lastEmailCode("new@example.com") + " btn=" + a.binding.sendCodeButton.text + " toast=" + Toaster.lastText)
        a.binding.codeInput.setText(panel.lastEmailCode("new@example.com")); a.binding.passwordInput.setText("newpass123")
        a.binding.signUpButton.performClick()
        waitUntil(4000) { dialog()?.isShowing == true }
        println("DIALOG " + texts(dialog()!!.window!!.decorView))
        val r = launch(ResetPwdActivity::class.java).get()
        r.binding.emailInput.setText("demo@example.com"); r.binding.codeInput.setText("000000"); r.binding.passwordInput.setText("x1234567")
        ShadowToast.reset()
        r.binding.resetButton.performClick()
        waitUntil(4000) { ShadowToast.shownToastCount() > 0 }
        println("RESET toast=" + Toaster.lastText)
    }

    @Test fun mainAndNodes() {
        launch(SignInActivity::class.java).get().apply {
            binding.emailInput.setText("demo@example.com"); binding.passwordInput.setText("demo12345"); binding.signInButton.performClick()
        }
        waitUntil(4000) { app.peekNextStartedActivity() != null }
        app.clearNextStartedActivities()
        val mc = launch(MainActivity::class.java); val m = mc.get()
        waitUntil(3000) { dialog()?.isShowing == true }
        println("MAIN " + texts(m.window.decorView) + " dialog=" + dialog()?.let { texts(it.window!!.decorView) })
        dialog()?.dismiss()
        m.binding.connectButton.performClick()
        waitUntil(3000)
        m.loadingDialog.dismiss()
        m.launch { m.commitSub(panel.apiRoot + "/client/subscribe?token=d3m0t0k3n0000000000000000000001", true) }
        waitUntil(5000) { app.peekNextStartedActivity() != null }
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null)
        shadowOf(m).receiveResult(app.nextStartedActivity, android.app.Activity.RESULT_OK, null)
        waitUntil(8000) { app.peekNextStartedService() != null }
        val si = app.nextStartedService
        println("SERVICE " + si + " act=" + app.peekNextStartedActivity() + " toast=" + Toaster.lastText + " running=" + com.github.kr328.clash.service.StatusProvider.serviceRunning)
        if (si != null) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildService(Class.forName(si.component!!.className) as Class<Service>, si).create().startCommand(0, 0)
        }
        waitUntil(3000) { m.binding.connected }
        waitUntil(1000)
        println("CONNECTED " + texts(m.window.decorView))
        m.binding.nodeLayout.performClick()
        val ni = app.nextStartedActivity
        val n = Robolectric.buildActivity(NodeActivity::class.java, ni).setup().get()
        waitUntil(3000) { (n.binding.viewPager.adapter?.itemCount ?: 0) > 0 }
        waitUntil(1500)
        println("NODES " + texts(n.window.decorView))
        n.binding.speedTestButton.performClick(); waitUntil(4000) { !n.loadingDialog.isShowing }; waitUntil(1000)
        println("SPEED " + texts(n.window.decorView))
        val rv = n.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        println("ROWS " + rv.adapter?.itemCount)
        rv.measure(1000, 2000); rv.layout(0, 0, 1000, 2000)
        rv.getChildAt(1)?.findViewById<android.view.View>(R.id.slItem)?.performClick(); waitUntil(2000) { n.isFinishing }
        println("CHOSEN finishing=" + n.isFinishing)
        mc.pause().stop().restart().start().resume(); waitUntil(1500)
        println("MAIN NODE " + m.binding.nodeName + " delay=" + m.binding.nodeDelayText.text)
        m.binding.modeSwitch.performClick(); waitUntil(1500)
        println("MODE global=" + kotlinx.coroutines.runBlocking { com.mt.utils.isGlobal() } + " toast=" + Toaster.lastText)
        m.binding.shopButton.performClick(); waitUntil(300)
        println("SHOP next=" + app.nextStartedActivity)
        m.binding.connectButton.performClick(); waitUntil(1000)
        println("DISCONNECT connected=" + m.binding.connected)
    }

    @Test fun mainConfig() {
        com.mt.data.local.ConfigHelper.mtConfig(com.mt.domain.bean.MtConfigBean(
            noticeList = listOf(com.mt.domain.bean.MtConfigBean.NoticeListBean(true, "Hello", "World", "Close", "Go", "")),
            homeNav = com.mt.domain.bean.MtConfigBean.HomeNavBean(true, "Links", listOf(
                com.mt.domain.bean.MtConfigBean.HomeNavBean.ListBean("Site", "", "https://x.example", false),
                com.mt.domain.bean.MtConfigBean.HomeNavBean.ListBean("TG", "", "https://t.example", true)))))
        val m = launch(MainActivity::class.java).get()
        waitUntil(2000) { dialog()?.isShowing == true }
        println("CFG " + texts(m.window.decorView) + " dialog=" + dialog()?.let { texts(it.window!!.decorView) })
        val rv = m.binding.homeNavList; rv.measure(1000, 2000); rv.layout(0, 0, 1000, 2000)
        rv.getChildAt(1)?.performClick(); waitUntil(500)
        println("NAV rows=" + rv.adapter?.itemCount + " toast=" + Toaster.lastText)
    }
}
