/*
 * Base fragment that inflates a view binding, hands any arguments bundle to arguments(), and
 * launches the subclass's suspend main() in a main-thread scope once the view is created. It also
 * runs lazyLoad() once, the first time the view exists while the fragment is visible. Visibility
 * is tracked through onResume, onPause and onHiddenChanged. onDestroyView clears the binding and
 * cancels the scope's children, and request() queues values on an unbounded channel.
 */
package com.mt.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.firebase.OooO0O0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@SuppressLint("CheckResult")
abstract class BaseFragment<VB : ViewBinding,R>(val block:(inflater:LayoutInflater)->VB) : Fragment(),CoroutineScope {
    //绑定对象 只能被fragment 访问该引用
    private var _binding: VB? = null
    //是否是用户可见
    private var isVisibleToUser = false
    //数据是否加载
    private var isDataLoaded = false
    //fragment是否创建
    private var isViewCreated = false
    //构建主协程
    private val mainScope = MainScope()
    //获取绑定对象
    val binding get() = _binding ?:throw IllegalArgumentException(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    //构建主协程数据管道 queue 类型的
    val requests = Channel<R>(Channel.UNLIMITED)
    //获取主协程上下文
    override val coroutineContext: CoroutineContext get() =  mainScope.coroutineContext
    //创建视图并传递参数
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = block(layoutInflater)
        // Called before binding.root is returned, so overrides can use both the bundle and the
        // fresh binding.
        arguments ?.let {
            arguments(it)
        }
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding  = null
        //释放主协程的内容
        coroutineContext.cancelChildren()
    }
    //开始加载协程
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MainScope dispatches on Dispatchers.Main, so main's body starts only after this callback
        // returns, that is after any lazyLoad call below.
        launch {
            main()
        }
        //fragment创建完成
        isViewCreated = true
        //加载数据
        loadDataIfVisible()
    }
    //fragment隐藏事件
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Example: the fragment is shown again after a hide, so onHiddenChanged(false) sets this
        // to true; if the view exists and nothing has loaded yet, lazyLoad runs now.
        isVisibleToUser = !hidden
        //加载数据
        loadDataIfVisible()
    }
    //fragment可见暂停
    override fun onPause() {
        super.onPause()
        // Only visibility is cleared here; isDataLoaded is kept, so a later resume does not load
        // again.
        isVisibleToUser = false
    }
    //fragment可见可用
    override fun onResume() {
        super.onResume()
        // Set to true even if the fragment is currently hidden.
        isVisibleToUser = true
        //再次加载
        loadDataIfVisible()
    }
    //可见时懒加载
    open fun lazyLoad() {
    }
    //检查数据是否加载
    private fun loadDataIfVisible() {
        //创建了就有加载数据的权力，如果创建并且没有加载 那就加载
        if (isViewCreated && isVisibleToUser && !isDataLoaded) {
            //加载数据
            lazyLoad()
            //默认为已加载
            isDataLoaded = true
        }
    }
    //接收传入的参数
    open fun arguments(arguments: Bundle){}
    //主函数
    abstract suspend fun main()
    //往数据管道加载数据
    fun request(request:R) {
        requests.trySend(request)
    }

}
