package com.mt

import android.content.Intent
import com.github.kr328.clash.common.util.intent
import com.hjq.toast.Toaster
import com.mt.domain.model.PlanDetailModel
import com.mt.ui.screen.profile.ChangePwdActivity
import com.mt.ui.screen.profile.ProfileActivity
import com.mt.ui.screen.shop.OrderDetailsActivity
import com.mt.ui.screen.shop.PlanChooseActivity
import com.mt.ui.screen.shop.PlanConfigActivity
import com.mt.ui.screen.shop.PlanDetailSheet
import com.mt.ui.vm.ShopViewModel
import com.mt.utils.id
import com.mt.utils.tradeNo
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ScreensBSmokeTmpTest : AppTestBase() {
    private fun signIn() {
        val c = URL(panel.apiRoot + "/passport/auth/login").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.outputStream.use { it.write("email=demo@example.com&password=demo12345".toByteArray()) }
        println("LOGIN " + c.responseCode)
    }
    private fun clickText(v: android.view.View, t: String): Boolean = when {
        v is android.widget.TextView && v.text.toString() == t -> { v.performClick(); true }
        v is android.view.ViewGroup -> (0 until v.childCount).any { clickText(v.getChildAt(it), t) }
        else -> false
    }
    private fun next() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test fun profile() {
        signIn()
        val a = launch(ProfileActivity::class.java).get()
        waitUntil(5000) { a.binding.emailText.text.isNotEmpty() && a.mSubBean != null }
        waitUntil(500)
        println("PROFILE " + texts(a.window.decorView))
        a.binding.signOutButton.performClick(); waitUntil(500)
        val d = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        println("DIALOG " + texts(d.window!!.decorView))
        val dialogBinding = (d as? com.mt.ui.components.TipsDialog)
        println("DIALOGCLASS " + d.javaClass)
        clickText(d.window!!.decorView, texts(d.window!!.decorView).last()); waitUntil(1000)
        println("SIGNOUT next=" + next())
        a.binding.resetTrafficButton.performClick(); waitUntil(300)
        val d2 = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        println("RESET " + texts(d2.window!!.decorView))
        clickText(d2.window!!.decorView, texts(d2.window!!.decorView).last()); waitUntil(3000)
        println("RESET toast=" + Toaster.lastText + " next=" + next())
    }

    @Test fun planConfig() {
        signIn()
        val a = Robolectric.buildActivity(PlanConfigActivity::class.java, PlanConfigActivity::class.intent.id(2)).setup().get()
        waitUntil(5000) { a.binding.cycleList.adapter!!.itemCount > 0 }
        println("PLANCONFIG " + texts(a.window.decorView) + " count=" + a.binding.cycleList.adapter!!.itemCount + " children=" + a.binding.cycleList.childCount + " h=" + a.binding.cycleList.height + " lm=" + a.binding.cycleList.layoutManager)
        a.binding.couponInput.setText("BAD"); a.binding.couponButton.performClick()
        waitUntil(3000) { Toaster.lastText != null }
        println("COUPON BAD toast=" + Toaster.lastText)
        a.binding.couponInput.setText("PRO500"); a.binding.couponButton.performClick()
        waitUntil(3000) { a.binding.couponText.text.isNotEmpty() }
        println("COUPON OK " + texts(a.window.decorView))
        val before = Toaster.lastText
        a.placeOrderTips()
        waitUntil(3000) { Toaster.lastText != before }
        println("ORDER toast=" + Toaster.lastText + " next=" + next())
    }

    @Test fun orderDetails() {
        signIn()
        val a = Robolectric.buildActivity(OrderDetailsActivity::class.java, OrderDetailsActivity::class.intent.tradeNo("2025010112000010002")).setup().get()
        waitUntil(5000) { a.binding.payMethodList.adapter!!.itemCount > 0 }
        println("ORDER " + texts(a.window.decorView))
        a.binding.checkoutButton.performClick(); waitUntil(2000)
        println("CHECKOUT next=" + next()?.data)
        a.mViewModel.sendUiIntent(com.mt.ui.intent.OrderIntent.Cancel(com.mt.domain.request.OrderCancelRequest().also { it.trade_no = a.mTradeNo }))
        waitUntil(2000); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4)); waitUntil(3000) { a.binding.statusText.text.contains("ancel") }
        println("AFTER CANCEL " + texts(a.window.decorView))
    }

    @Test fun changePwd() {
        signIn()
        val a = launch(ChangePwdActivity::class.java).get()
        println("CPW " + texts(a.window.decorView))
        a.binding.oldPwdInput.setText("wrongwrong"); a.binding.newPwdInput.setText("newpass123")
        a.binding.submitButton.performClick()
        waitUntil(3000) { Toaster.lastText != null }
        println("CHANGEPWD toast=" + Toaster.lastText)
    }

    @Test fun sheet() {
        signIn()
        val a = launch(PlanChooseActivity::class.java).get()
        waitUntil(5000) { a.binding.recyclerView.adapter!!.itemCount > 0 }
        val vm = a.getViewModel<ShopViewModel>()
        vm.setSelectPlan(PlanDetailModel().apply { item = com.mt.domain.bean.PlanBean(id = 2, name = "Pro", month_price = 2000); symbol = "¥"; features = listOf(PlanDetailModel.Feature().apply { feature = "All regions"; support = true }) })
        PlanDetailSheet().show(a.supportFragmentManager, "x"); waitUntil(1000)
        val sheet = a.supportFragmentManager.findFragmentByTag("x") as PlanDetailSheet
        println("SHEET " + texts(sheet.binding.root))
        sheet.binding.buyButton.performClick(); waitUntil(500)
        println("SHEET next=" + next())
    }
}
