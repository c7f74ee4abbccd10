/*
 * Keeps a process-wide registry of activities as weak references, so screens can be finished
 * together, the app exited, or the user sent back to sign-in. Activities register with addActivity
 * and unregister with removeActivity. The weak references let a destroyed activity be
 * garbage-collected even if it never unregistered, and such cleared records are pruned later.
 * toLogin runs in order: logout, an optional error toast, stopping the service, then a
 * task-clearing start of SignInActivity.
 */
package com.mt.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.data.local.UserHelper
import com.mt.ui.screen.sign.SignInActivity
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.system.exitProcess

object ActivityManager {

    /**
     * Iteration over this list works on a snapshot, so records removed while finishAll loops do
     * not disturb the loop.
     */
    private val activities = CopyOnWriteArrayList<WeakReference<Activity>>()

    private fun isRemovableActivityRecord(
        activity: Activity,
        activityRecord: WeakReference<Activity>,
    ): Boolean {
        // One pass both drops the given activity and prunes records whose activity has already
        // been collected.
        return activityRecord.get() == activity || activityRecord.get() == null
    }

    private fun isClearedActivityRecord(activityRecord: WeakReference<Activity>): Boolean {
        return activityRecord.get() == null
    }

    private fun cleanupActivityRecords() {
        activities.removeAll { activityRecord -> isClearedActivityRecord(activityRecord) }
    }

    private fun finishAll() {
        for (activity in activities) activity.get()?.finish()
        // The list is cleared right after finish is requested, so records go even for activities
        // whose finish has not yet completed.
        activities.clear()
    }

    fun addActivity(activity: Activity) {
        activities.add(WeakReference(activity))
    }

    fun exit(activity: Activity) {
        try {
            val startMain = Intent(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())).apply {
                addCategory(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The intent is started before the activities are finished and the process ends; if
            // any step throws, the exception is only printed and the app keeps running.
            activity.startActivity(startMain)
            finishAll()
            exitProcess(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun removeActivity(activity: Activity) {
        activities.removeAll { activityRecord -> isRemovableActivityRecord(activity, activityRecord) }
    }

    fun startActivityAndFinishOthers(
        context: Context,
        targetActivityClass: Class<out Activity>,
        intentBuilder: (Intent.() -> Unit)? = null,
    ) {
        val intent = Intent(context, targetActivityClass).apply {
            // CLEAR_TASK takes effect only together with NEW_TASK; the builder runs after these
            // flags are set, so it can change them.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intentBuilder?.invoke(this)
        }
        context.startActivity(intent)
        (context as? Activity)?.finish()
        // Only records whose activity is already collected are removed here; records for
        // activities still finishing stay until removeActivity or collection clears them.
        cleanupActivityRecords()
    }

    fun toLogin(activity: Activity, showTips: Boolean = true) {
        UserHelper.logout()
        if (showTips) activity.getString(R.string.auth_failed_tips).toastError()
        activity.stopClashService()
        startActivityAndFinishOthers(activity, SignInActivity::class.java)
    }
}
