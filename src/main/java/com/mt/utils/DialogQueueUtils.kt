/*
 * Shows queued Dialogs one at a time in FIFO order. add only enqueues, and show starts the chain.
 * show polls the next dialog only when none is current. Its dismiss listener clears the current
 * slot and calls show again, so each dismissal brings up the next dialog until the queue is empty.
 * A null or finishing Activity context empties the queue instead.
 */
package com.mt.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import java.util.LinkedList

/**
 * 弹窗队列
 */
class DialogQueueUtils {

    /**
     * 加入队列中的弹窗列表
     */
    private val mQueue = LinkedList<Dialog>()

    /**
     * 当前正在展示的弹窗
     */
    private var mCurrentDialog: Dialog? = null

    /**
     * 添加到队列
     *
     * @param dialog 弹窗参数
     */
    fun add(dialog: Dialog) {
        mQueue.offer(dialog)
    }

    /**
     * 清空
     */
    fun clear() {
        // Dismisses the visible dialog and drops every pending one.
        mCurrentDialog?.dismiss()
        mCurrentDialog = null
        mQueue.clear()
    }

    /**
     * 是否正在有弹窗展示
     */
    fun hasShowingDialog() = mCurrentDialog?.isShowing ?: false

    /**
     * 展示弹窗，此刻会展示一个弹窗
     *
     * @param context 弹窗关联的activity
     */
    fun show(context: Context?) {
        if (context == null || (context is Activity && context.isFinishing)) {
            //context为空，或者context已被销毁，则清空队列
            clear()
            return
        }

        // Calling show while a dialog is current does nothing. The queued dialogs wait for the
        // dismiss chain.
        if (mCurrentDialog == null) {
            // Returns null on an empty queue, so mCurrentDialog stays null and the chain ends.
            val dialog = mQueue.poll()

            mCurrentDialog = dialog
            dialog?.apply {
                // These setters replace any dismiss or show listener the caller set on the dialog.
                this.setOnDismissListener {
                    mCurrentDialog = null
                    show(context)
                }
                // The Activity may start finishing between show() and the dialog appearing.
                // Dismissing here also moves the chain on through the dismiss listener.
                this.setOnShowListener { _ ->
                    if (context is Activity && context.isFinishing) {
                        //展示以后发现context已经被销毁，那就dismiss
                        this.dismiss()
                    }
                }

                if (!this.isShowing) {
                    this.show()
                }
            }
        }
    }
}
