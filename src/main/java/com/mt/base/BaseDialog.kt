/*
 * Base dialog tied to an activity that it holds only weakly. It inflates a data binding and runs
 * the subclass's suspend main() in a main-thread scope each time the dialog goes from hidden to
 * shown. show() and onCreate both refuse to go on when the activity is gone, finishing or
 * destroyed. onStop cancels the scope's children, so a running main ends when the dialog stops.
 */
package com.mt.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.mt.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@SuppressLint("CheckResult")
abstract class BaseDialog<VB:ViewDataBinding>(
    val block:(inflater:LayoutInflater)->VB,
    activity: Activity,
    themeResId:Int=R.style.dialog_base
):Dialog(activity,
    themeResId),CoroutineScope {
    private val mainScope =  MainScope()
    /**
     * Weak so the dialog does not keep the activity alive; every use checks it for null first.
     */
    private val activityRef = WeakReference(activity)
    override val coroutineContext: CoroutineContext get() =  mainScope.coroutineContext
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         val activity =activityRef.get()
        // Without a live activity the dialog dismisses itself instead of inflating, so binding
        // stays uninitialized.
        if(activity==null || activity.isFinishing || activity.isDestroyed){
            dismiss()
            return
        }
        binding = block(activity.layoutInflater)
        setContentView(binding.root)

    }

    override fun show() {
        val activity =activityRef.get()
        if(activity==null || activity.isFinishing || activity.isDestroyed){
            return
        }
        if (!this::binding.isInitialized) {
            binding = block(
                activity.layoutInflater
            )
            //binding 未初始化时在这里创建并设置内容视图
            setContentView(binding.root)
        }
        // Read before super.show(), so a call made while the dialog is already visible does not
        // launch a second main.
        val showing = isShowing
        super.show()
        if (!showing) launch {
            main()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels only the children, so the scope stays usable and the next show() can launch main
        // again.
        coroutineContext.cancelChildren()
    }

    abstract suspend fun main()

}
