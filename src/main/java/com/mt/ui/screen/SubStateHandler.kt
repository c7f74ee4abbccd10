/*
 * Reacts to subscription UI states. A success always stores the user's subscription data. For
 * start-now requests, errors and the no-plan, expired and no-traffic checks dismiss the loader and
 * show feedback. Otherwise the handler picks the source of the subscription address and passes it
 * to the activity's commitSub.
 */
package com.mt.ui.screen

import com.github.kr328.clash.common.log.Log
import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.data.ENV
import com.mt.data.local.ConfigHelper
import com.mt.data.local.UserHelper
import com.mt.domain.http.utils.asyncRequest
import com.mt.domain.http.utils.handleApiSub
import com.mt.domain.http.utils.handleTagSub
import com.mt.ui.components.TipsDialog
import com.mt.ui.state.SubUiState
import com.mt.utils.toastError
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own; the activity supplies the loading dialog, strings, requests and
 * commitSub.
 */
class SubStateHandler(private val activity: MainActivity) {

    suspend fun handle(state: SubUiState) {
        when (state) {
            is SubUiState.INIT -> {}

            is SubUiState.Error -> {
                // Errors for requests that are not meant to start now produce no dialog and no
                // toast.
                if (state.isStartNow) {
                    activity.loadingDialog.dismiss()
                    toastError(state.msg)
                }
            }

            is SubUiState.Success -> {
                // This is saved before any check, so the stored data is updated even when a buy
                // prompt below returns early or isStartNow is false.
                UserHelper.sub(state.bean)
                if (state.isStartNow) {
                    // Each of the three checks dismisses the loader, shows the buy prompt and
                    // returns, so no subscription is committed.
                    if (state.bean.plan_id == null) {
                        activity.loadingDialog.dismiss()
                        TipsDialog(activity).show {
                            content(activity.getString(R.string.no_current_sub_tips))
                            positive(activity.getString(R.string.go_buy)) {
                                activity.request(MainActivity.Request.OpenShop)
                            }
                        }
                        return
                    }
                    val expiredAt = state.bean.expired_at
                    // expired_at is in seconds, so it is multiplied by 1000 to match the
                    // milliseconds clock: 5 becomes 5000 ms, which is already past, so the
                    // subscription counts as expired; null skips the check.
                    if (expiredAt != null && expiredAt * 1000L - System.currentTimeMillis() <= 0) {
                        activity.loadingDialog.dismiss()
                        TipsDialog(activity).show {
                            content(activity.getString(R.string.sub_expired_tips))
                            positive(activity.getString(R.string.go_buy)) {
                                activity.request(MainActivity.Request.OpenShop)
                            }
                        }
                        return
                    }
                    // Usage is download plus upload, with nulls read as 0. With d=3, u=2 and
                    // transfer_enable=5, 5 >= 5 is true and the prompt blocks; if all three are
                    // null, 0 >= 0 blocks as well.
                    if ((state.bean.d ?: 0L) + (state.bean.u ?: 0L) >= (state.bean.transfer_enable ?: 0L)) {
                        activity.loadingDialog.dismiss()
                        TipsDialog(activity).show {
                            content(activity.getString(R.string.no_traffic_tips))
                            positive(activity.getString(R.string.go_buy)) {
                                activity.request(MainActivity.Request.OpenShop)
                            }
                        }
                        return
                    }
                }
                // A non-empty remote sub list whose first entry is non-empty takes priority over
                // every source choice below.
                val sub = ConfigHelper.apiData?.sub?.takeIf { it.isNotEmpty() && it.first().isNotEmpty() }
                if (sub != null) {
                    activity.customizeSub(sub, state.isStartNow)
                    return
                }
                var subUrlSource = ConfigHelper.mtConfig?.subUrlSource
                // When isMaomao is true the source is remapped: 1 becomes 3, 2 stays 2, and any
                // other value, null included, becomes 1.
                if (ENV.APP.isMaomao()) {
                    subUrlSource = when (subUrlSource) {
                        1 -> 3
                        2 -> 2
                        else -> 1
                    }
                }
                // Source 2 uses the base URL and 3 looks up an API address; any other value,
                // including a null left unmapped, uses the bean's subscribe_url.
                when (subUrlSource) {
                    2 -> {
                        Log.d(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                        activity.commitSub(
                            ConfigHelper.baseUrl.handleApiSub()
                                .handleTagSub(),
                            state.isStartNow
                        )
                    }

                    3 -> {
                        Log.d(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                        val urls = ConfigHelper.apiData?.api
                        if (!urls.isNullOrEmpty()) {
                            val token = UserHelper.getToken()
                            var path = ConfigHelper.apiData?.path ?: OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                            // A path from apiData is used when present, but isMaomao replaces it
                            // in every case.
                            if (ENV.APP.isMaomao()) {
                                path = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                            }
                            // The token is sent as a query parameter, and the tag transform is
                            // applied after it is added.
                            val url = "$path/client/subscribe?token=$token".handleTagSub()
                            // asyncRequest gets the address list, this URL and a check for a
                            // non-empty result. The first callback commits the returned address
                            // after the API and tag transforms, and the second falls back to the
                            // base URL. Each callback launches its own coroutine on the activity
                            // to call commitSub.
                            urls.asyncRequest(
                                url,
                                { it.isNotEmpty() },
                                { apiAddress ->
                                    activity.launch {
                                        activity.commitSub(
                                            apiAddress.handleApiSub().handleTagSub(),
                                            state.isStartNow
                                        )
                                    }
                                },
                                {
                                    activity.launch {
                                        activity.commitSub(
                                            ConfigHelper.baseUrl.handleApiSub().handleTagSub(),
                                            state.isStartNow
                                        )
                                    }
                                }
                            )
                        } else {
                            // With no API addresses this falls back to the base URL, just as
                            // source 2 does.
                            activity.commitSub(
                                ConfigHelper.baseUrl.handleApiSub()
                                    .handleTagSub(),
                                state.isStartNow
                            )
                        }
                    }

                    else -> {
                        Log.d(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                        activity.commitSub(
                            state.bean.subscribe_url.handleTagSub(),
                            state.isStartNow
                        )
                    }
                }
            }

            is SubUiState.Done -> {}
        }
    }
}
