/*
 * Maps a view model's load events onto one screen. A Loading event shows the screen's loading
 * dialog with optional text, or dismisses it. An Error event is toasted only when it asks to be
 * shown and has a message. A ToLogin event sends the user to the login screen.
 */
package com.mt.ui.screen

import com.mt.base.BaseActivity
import com.mt.base.BaseViewModel
import com.mt.base.LoadUiIntent
import com.mt.utils.ActivityManager
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.toastError

// Loading dialog, error toast and sign-out for a screen's view model.
fun BaseActivity<*, *>.collectLoading(viewModel: BaseViewModel<*, *>) {
    viewModel.collectLoadIntentFlow(this) {
        when (it) {
            is LoadUiIntent.Loading -> if (it.show) loadingDialog.show(it.text) else loadingDialog.dismiss()
            is LoadUiIntent.Error -> if (it.show) it.msg?.toastError()
            is LoadUiIntent.ToLogin -> ActivityManager.toLogin(this)
        }
    }
}
