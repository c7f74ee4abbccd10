package com.mt.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.mt.base.BaseViewModel
import com.mt.base.IUiIntent
import com.mt.base.IUiState
import com.mt.base.LoadUiIntent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

// The state flow keeps no replay: subscribe first, then load the initial state.
fun <S : IUiState, I : IUiIntent, T> BaseViewModel<S, I>.collectUiStateFlow(
    owner: LifecycleOwner,
    selector: (S) -> T,
    block: suspend (T) -> Unit,
) {
    owner.lifecycleScope.launch {
        uiStateFlow.onSubscription { startInitialLoad() }.map(selector).distinctUntilChanged { a, b -> a === b }.collect { block(it) }
    }
}

fun BaseViewModel<*, *>.collectLoadIntentFlow(owner: LifecycleOwner, block: suspend (LoadUiIntent) -> Unit) {
    owner.lifecycleScope.launch { loadUiIntentFlow.collect { block(it) } }
}
