/*
 * Base for screen view models in which UI intents are queued in an unbounded channel and handled
 * one at a time by a coroutine started at construction. One current state value is replaced
 * through copy lambdas and emitted on a shared flow. Loading, error and login signals go out on a
 * second channel. The request helpers launch in viewModelScope, send loading on and off signals
 * around the call, and route failures to an error callback. startInitialLoad must run before any
 * sendUiState, because the current state is lateinit and is only first assigned there.
 */
package com.mt.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mt.R
import com.mt.domain.http.utils.ApiResponse
import com.mt.domain.http.utils.parseHttpError
import com.mt.domain.http.utils.parseThrowable
import com.mt.utils.getString
import java.util.NoSuchElementException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

abstract class BaseViewModel<UiState : IUiState, UiIntent : IUiIntent> : ViewModel() {
    private var initialized = false
    private lateinit var currentUiState: UiState //界面的状态
    /**
     * With zero replay, a collector that subscribes late misses earlier states, and states emitted
     * while nobody collects are dropped; emit suspends only when a subscriber lags more than 64
     * items.
     */
    private val _uiStateFlow = MutableSharedFlow<UiState>(0, 64, BufferOverflow.SUSPEND)
    val uiStateFlow: SharedFlow<UiState> = _uiStateFlow.asSharedFlow()

    /**
     * Unlimited capacity means send never suspends; receiveAsFlow hands each intent to a single
     * collector, which here is the init block's.
     */
    private val _uiIntentFlow = Channel<UiIntent>(Channel.UNLIMITED)
    val uiIntentFlow: Flow<UiIntent> = _uiIntentFlow.receiveAsFlow()

    private val _loadUiIntentFlow = Channel<LoadUiIntent>(Channel.UNLIMITED)
    val loadUiIntentFlow: Flow<LoadUiIntent> = _loadUiIntentFlow.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Intents are handled sequentially, so a slow handleIntent delays every intent queued
            // after it.
            uiIntentFlow.collect { intent ->
                handleIntent(intent)
            }
        }
    }

    override fun onCleared() {
        // Closing both channels ends their receiveAsFlow collectors, including the intent loop
        // started in init.
        _uiIntentFlow.close()
        _loadUiIntentFlow.close()
        super.onCleared()
    }

    /**
     * 处理界面的意图（点击事件等）
     */
    abstract suspend fun handleIntent(intent: IUiIntent)

    /**
     * 初始化界面的状态
     */
    abstract suspend fun initUiState(): UiState

    /**
     * Unlike requestWithFlow, the result is passed to success as is, with no null or empty check
     * and no special handling of a 403 response.
     */
    fun <T> requestAnyWithFlow(
        showLoading: Boolean = false,
        loadingText: String? = null,
        showError: Boolean = false,
        request: suspend () -> T,
        start: suspend () -> Unit = {},
        success: suspend (T) -> Unit = {},
        error: suspend (String) -> Unit = { sendLoadUiIntent(LoadUiIntent.Error(showError, it)) },
        done: suspend () -> Unit = {},
    ) {
        viewModelScope.launch {
            start()
            if (showLoading) sendLoadUiIntent(LoadUiIntent.Loading(true, loadingText))
            try {
                success(request())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error(e.parseThrowable())
            } finally {
                if (showLoading) sendLoadUiIntent(LoadUiIntent.Loading(false))
                done()
            }
        }
    }

    /**
     * 一般 api 请求
     *
     * @param success 提前判空
     */
    fun <T> requestWithFlow(
        showLoading: Boolean = false,
        loadingText: String? = null,
        showError: Boolean = false,
        request: suspend () -> ApiResponse<T>?,
        start: suspend () -> Unit = {},
        success: suspend (T) -> Unit = {},
        empty: (suspend () -> Unit)? = null,
        error: suspend (String) -> Unit = { sendLoadUiIntent(LoadUiIntent.Error(showError, it)) },
        done: suspend () -> Unit = {},
    ) {
        viewModelScope.launch {
            start()
            if (showLoading) sendLoadUiIntent(LoadUiIntent.Loading(true, loadingText))
            try {
                // A null response, and a null data with no empty callback, both become
                // NoSuchElementException and reach error through parseThrowable.
                val response = request() ?: throw NoSuchElementException(getString(R.string.no_data))
                val data = response.data
                if (data != null) {
                    success(data)
                } else if (empty != null) {
                    empty()
                } else {
                    throw NoSuchElementException(getString(R.string.no_data))
                }
            } catch (e: HttpException) {
                // A 403 sends ToLogin instead of calling error, so a custom error callback never
                // sees it; other codes, such as 500, go through parseHttpError.
                if (e.code() == 403) {
                    sendLoadUiIntent(LoadUiIntent.ToLogin)
                } else {
                    error(e.parseHttpError())
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error(e.parseThrowable())
            } finally {
                if (showLoading) sendLoadUiIntent(LoadUiIntent.Loading(false))
                done()
            }
        }
    }

    fun sendLoadUiIntent(loadUiIntent: LoadUiIntent) {
        viewModelScope.launch {
            _loadUiIntentFlow.send(loadUiIntent)
        }
    }

    fun sendUiIntent(uiIntent: UiIntent) {
        viewModelScope.launch {
            _uiIntentFlow.send(uiIntent)
        }
    }

    /**
     * The lambda is applied inside the launched coroutine, so it receives whatever state is
     * current when that coroutine runs, not the state at the time of the call.
     */
    fun sendUiState(copy: UiState.() -> UiState) {
        viewModelScope.launch {
            currentUiState = copy(currentUiState)
            _uiStateFlow.emit(currentUiState)
        }
    }

    fun startInitialLoad() {
        // The flag is set before the launch, so a second call made while initUiState is still
        // running also returns early.
        if (initialized) return
        initialized = true

        viewModelScope.launch {
            currentUiState = initUiState()
            _uiStateFlow.emit(currentUiState)
        }
    }
}
