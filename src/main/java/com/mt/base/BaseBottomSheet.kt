/*
 * Base bottom sheet that inflates a view binding through the constructor lambda and runs the
 * subclass's suspend main() on the main thread once the view exists. It also offers an unbounded
 * request channel for feeding values to main(). The binding and the coroutines share the view's
 * lifetime: onCreateView sets the binding, onViewCreated launches main, and onDestroyView clears
 * the binding and cancels the scope's children.
 */
package com.mt.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.OooO0O0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@SuppressLint("CheckResult")
abstract class BaseBottomSheet<VB:ViewBinding,R>(val block:(inflater:LayoutInflater)->VB): BottomSheetDialogFragment(),CoroutineScope {
    private var _binding: VB? = null
    //构建Main主协程
    private val mainScope = MainScope()
    /**
     * Throws IllegalArgumentException when read before onCreateView or after onDestroyView,
     * because _binding is null outside that span.
     */
    val binding get() = _binding ?:throw IllegalArgumentException(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    //构建数据管道
    val requests = Channel<R>(Channel.UNLIMITED)
    //获取主协程上下文
    override val coroutineContext: CoroutineContext get() =  mainScope.coroutineContext
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = block(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding  = null
        //释放主协程的内容
        coroutineContext.cancelChildren()
    }
    //协程开始
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launch {
            main()
        }
    }
    //主函数
    abstract suspend fun main()
    //往数据管道加载数据
    fun request(request: R) {
        // trySend on an UNLIMITED channel never suspends, so this can be called from ordinary UI
        // callbacks; the result is ignored.
        requests.trySend(request)
    }
}
