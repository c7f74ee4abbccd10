/*
 * Runs the startup configuration flow. control calls one of three control repository endpoints and
 * requires a non-empty api field in the result. It stores that data and a matching control URL in
 * ConfigHelper, then calls asyncRequest against "/guest/comm/config", using isConfigValid as the
 * check, applyBaseUrl on success and showControlError on failure. applyBaseUrl saves the URL and
 * starts mtConfig, whose result is stored and published as MtSuccess or MtError, then Done. Every
 * UI change goes through sendUiState copies of BootState.
 */
package com.mt.ui.vm

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mt.Core
import com.mt.base.BaseViewModel
import com.mt.base.IUiIntent
import com.mt.data.local.ConfigHelper
import com.mt.domain.bean.ConfigBean
import com.mt.domain.http.utils.ApiResponse
import com.mt.domain.http.utils.asyncRequest
import com.mt.domain.repository.ApiRepository
import com.mt.domain.repository.ControlRepository
import com.mt.ui.intent.BootIntent
import com.mt.ui.state.BootState
import com.mt.ui.state.ControlUiState
import java.util.NoSuchElementException

class BootViewModel(
    private val control: ControlRepository,
    private val api: ApiRepository,
) : BaseViewModel<BootState, BootIntent>() {

    /**
     * Only Control and MtConfig do work; Control always starts at endpoint 0, and any other intent
     * is ignored.
     */
    override suspend fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is BootIntent.Control -> control()
            is BootIntent.MtConfig -> mtConfig()
            else -> Unit
        }
    }

    override suspend fun initUiState(): BootState = BootState(controlUiState = ControlUiState.INIT)

    /**
     * endpoint picks the repository call: 1 uses controlSecond, 2 uses controlThird, and any other
     * value uses controlFirst.
     */
    fun control(endpoint: Int = 0) {
        requestAnyWithFlow(
            request = {
                when (endpoint) {
                    1 -> control.controlSecond(
                        Core.queryPath(
                            Core.queryConfiguration(
                                com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                            )
                        )
                    )

                    2 -> control.controlThird(Core.queryPath(Core.queryConfiguration("")))
                    else -> control.controlFirst(
                        Core.queryPath(
                            Core.queryConfiguration(
                                com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                            )
                        )
                    )
                }
            },
            success = { data ->
                if (data?.api.isNullOrEmpty()) throw NoSuchElementException()
                ConfigHelper.apiData(data)
                ConfigHelper.controlUrl(
                    when (endpoint) {
                        // The control URL saved here is chosen by the same endpoint number as the
                        // request, so the stored URL pairs with the data just saved.
                        1 -> com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                        2 -> ""
                        else -> com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                    }
                )
                val url = ConfigHelper.apiData?.path
                    ?: com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                val finalUrl = "$url/guest/comm/config"
                data.api.asyncRequest(
                    finalUrl,
                    { isConfigValid(it) },
                    { applyBaseUrl(it) },
                    { showControlError(it ?: "") },
                )
            },
            error = {
                // The first endpoint failed: retry once with the second one when it is configured.
                if (endpoint == 0 &&
                    com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()).isNotEmpty()
                ) {
                    // The retry passes 1, and only endpoint 0 can retry, so a failure on endpoint
                    // 1 goes straight to showControlError instead of recursing again.
                    control(1)
                } else {
                    showControlError(it)
                }
            },
        )
    }

    fun mtConfig() {
        requestWithFlow(
            request = api::mtConfig,
            success = { data ->
                ConfigHelper.mtConfig(data)
                sendUiState { copy(controlUiState = ControlUiState.MtSuccess(data)) }
            },
            error = {
                sendUiState { copy(controlUiState = ControlUiState.MtError(it)) }
            },
            done = {
                sendUiState { copy(controlUiState = ControlUiState.Done) }
            }
        )
    }

    /**
     * Returns true only when raw is non-empty, parses as ApiResponse<ConfigBean> and has non-null
     * data; null, blank, malformed JSON or a null data field all give false.
     */
    private fun isConfigValid(raw: String?): Boolean {
        val result = raw?.takeIf(String::isNotEmpty)
        val parse: ApiResponse<ConfigBean>? = try {
            result?.let {
                // ConfigResponseType keeps the generic arguments, so Gson can build ConfigBean
                // objects rather than untyped maps.
                Gson().fromJson(it, TypeToken.get(ConfigResponseType().type)) as ApiResponse<ConfigBean>?
            }
        } catch (e: Exception) {
            // A parse failure counts as an invalid config instead of propagating.
            null
        }
        return parse?.data != null
    }

    /**
     * The URL is stored in ConfigHelper before mtConfig starts, and mtConfig then reports through
     * the same controlUiState.
     */
    private fun applyBaseUrl(url: String) {
        ConfigHelper.baseUrl(url)
        mtConfig()
    }

    /**
     * Done follows ControlError, so this failure path also ends in the same final state that
     * mtConfig's done callback sends.
     */
    private fun showControlError(message: String) {
        sendUiState { copy(controlUiState = ControlUiState.ControlError(message)) }
        sendUiState { copy(controlUiState = ControlUiState.Done) }
    }
}
