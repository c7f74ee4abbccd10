/*
 * Turns a Notice intent into a call to the API repository's notice() and maps the result onto the
 * notice UI state, which starts as INIT. Inside requestWithFlow, the success callback stores a
 * mutable copy of the list, the error callback stores the error and the done callback sets
 * NoticeDone.
 */
package com.mt.ui.vm

import com.mt.base.BaseViewModel
import com.mt.base.IUiIntent
import com.mt.domain.repository.ApiRepository
import com.mt.ui.intent.NoticeIntent
import com.mt.ui.state.NoticeState
import com.mt.ui.state.NoticeUiState

class NoticeViewModel(private val api: ApiRepository) : BaseViewModel<NoticeState, NoticeIntent>() {
    override suspend fun initUiState(): NoticeState = NoticeState(NoticeUiState.INIT)

    override suspend fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is NoticeIntent.Notice -> {
                requestWithFlow(
                    request = { api.notice() },
                    success = { list -> sendUiState { copy(noticeUiState = NoticeUiState.NoticeSuccess(list.toMutableList())) } },
                    error = { error -> sendUiState { copy(noticeUiState = NoticeUiState.NoticeError(error)) } },
                    done = { sendUiState { copy(noticeUiState = NoticeUiState.NoticeDone) } }
                )
            }
        }
    }
}
