/*
 * Base screen that builds a data binding, shows its root, and runs the subclass's suspend main()
 * in a main-thread scope tied to the activity's life. The activity is registered with
 * ActivityManager in onCreate and removed in onDestroy, where the scope is cancelled. Subclasses
 * queue requests of their own type through an unbounded channel and read them from requests.
 * finish() first awaits a replaceable deferred step and only then finishes. Results from other
 * activities are awaited as suspend calls, each under its own request key.
 */
package com.mt.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.mt.ui.components.LoadingDialog
import com.mt.utils.ActivityManager
import com.mt.utils.ActivityResultLifecycle
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * block maps a LayoutInflater to the binding and runs once, in onCreate.
 */
abstract class BaseActivity<VB : ViewDataBinding, Req>(val block: (inflater: LayoutInflater) -> VB) :
    AppCompatActivity(), CoroutineScope {
    private val mainScope = MainScope()
    /**
     * Keys come from getAndIncrement, so calls get "0", "1", "2" in order and no two calls share a
     * key.
     */
    private val nextRequestKey = AtomicInteger(0)
    /**
     * Suspend step that finish() runs before the real finish.
     */
    private var defer: suspend () -> Unit = ::baseActivityDefer
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * UNLIMITED capacity, so trySend in request() never suspends and never fails for lack of room.
     */
    val requests = Channel<Req>(Channel.UNLIMITED)
    /**
     * Every launch here runs in mainScope and is stopped by cancel() in onDestroy.
     */
    override val coroutineContext: CoroutineContext get() = mainScope.coroutineContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityManager.addActivity(this)
        // The binding must exist before setContentView uses its root and before main() can read
        // it.
        binding = block(layoutInflater)
        setContentView(binding.root)
        initBar()
        // undispatched: main() subscribes to the view models before onResume sends its first intent
        launch(start = CoroutineStart.UNDISPATCHED) { main() }
    }

    override fun onDestroy() {
        ActivityManager.removeActivity(this)
        // Cancels mainScope, stopping main() and every other coroutine launched on this activity.
        cancel()
        super.onDestroy()
    }

    open fun initBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    abstract suspend fun main()

    fun request(request: Req) {
        requests.trySend(request)
    }

    fun backPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Only the latest op is kept; a second call discards the first.
     */
    fun defer(op: suspend () -> Unit) {
        defer = op
    }

    override fun finish() {
        // Runs as a coroutine, so finish() returns before the activity actually finishes.
        launch {
            // The deferred step completes first; if it throws, the finish below is not reached.
            defer()
            finish { super.finish() }
        }
    }

    /**
     * Each call takes a fresh key from nextRequestKey (the first two calls use "0" and "1") and
     * returns the contract's output once the awaited launch yields it.
     */
    suspend fun <I, O> startActivityForResult(contracts: ActivityResultContract<I, O>, input: I): O =
        ActivityResultLifecycle().use { lifecycle, start ->
            startActivityForResultAwait(nextRequestKey.getAndIncrement().toString(), lifecycle, contracts, input, start)
        }
}
