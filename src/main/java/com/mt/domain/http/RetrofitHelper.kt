/*
 * Builds Retrofit service instances for the main API and for three control services, each created
 * only when its property is first read. The main service takes its base URL from
 * ConfigHelper.baseUrl, while each control service takes it from Core.queryDomain applied to a
 * configuration returned by Core.queryConfiguration. All four pass through getServiceOfGson, which
 * swaps a blank URL for the OooO0O0_2.OooOOO0 result and attaches Gson conversion and a newly
 * built OkHttpClient.
 */
package com.mt.domain.http

import com.github.kr328.clash.service.util.customHostnameVerifier
import com.github.kr328.clash.service.util.customSslSocketFactory
import com.github.kr328.clash.service.util.customTrustManager
import com.google.firebase.OooO0O0_2
import com.mt.Core
import com.mt.data.local.ConfigHelper
import com.mt.domain.http.api.ApiService
import com.mt.domain.http.api.ControlService
import com.mt.domain.http.utils.dynamicBaseUrl
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager

object RetrofitHelper {
    /**
     * Kotlin's default lazy is synchronized, so each service is created once even if several
     * threads read it first at the same time, and its base URL is then fixed for the life of the
     * process.
     */
    val controlFirstService by lazy { createControlFirstService() }
    val controlSecondService by lazy { createControlSecondService() }
    val controlThirdService by lazy { createControlThirdService() }
    val apiService by lazy { createApiService() }

    private fun createApiService(): ApiService {
        // Read once, on the first access to apiService, so a later change to ConfigHelper.baseUrl
        // does not reach the existing instance.
        val url = ConfigHelper.baseUrl

        return getServiceOfGson(ApiService::class.java, url)
    }

    private fun createControlSecondService(): ControlService {
        val configuration = Core.queryConfiguration(
            OooO0O0_2.OooOOO0(
                byteArrayOf(), byteArrayOf()
            )
        )
        val url = Core.queryDomain(configuration)

        return getServiceOfGson(ControlService::class.java, url)
    }

    private fun createControlFirstService(): ControlService {
        // Takes the same inputs as createControlSecondService, so the first and second services
        // end up with the same base URL whenever those queries return the same result.
        val configuration = Core.queryConfiguration(
            OooO0O0_2.OooOOO0(
                byteArrayOf(), byteArrayOf()
            )
        )
        val url = Core.queryDomain(configuration)
        return getServiceOfGson(ControlService::class.java, url)
    }

    private fun createControlThirdService(): ControlService {
        // Unlike the other two control factories, this one passes a literal string to
        // queryConfiguration rather than an OooO0O0_2.OooOOO0 result.
        val configuration = Core.queryConfiguration("")
        val url = Core.queryDomain(configuration)

        return getServiceOfGson(ControlService::class.java, url)
    }

    private fun <T> getServiceOfGson(serviceClass: Class<T>, baseUrl: String): T {
        // Fall back to the built-in address when no base URL is configured
        val url = if (baseUrl.isBlank()) {
            OooO0O0_2.OooOOO0(
                byteArrayOf(), byteArrayOf()
            )
        } else {
            baseUrl
        }
        // Retrofit's baseUrl throws IllegalArgumentException for a URL it cannot parse, and it
        // requires the URL to end with a slash.
        return Retrofit.Builder().apply {
            baseUrl(url)
            // Reading newClient runs its getter each time, so every service gets its own
            // OkHttpClient with its own connection pool and dispatcher.
            client(newClient)
            addConverterFactory(GsonConverterFactory.create())
        }.build().create(serviceClass)
    }

    val newClient: OkHttpClient
        get() = OkHttpClient.Builder().apply {
            // The call timeout limits the whole call, including redirects and retries; the other
            // three limit each connect, read and write separately.
            callTimeout(20, TimeUnit.SECONDS)
            connectTimeout(20, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)
            writeTimeout(20, TimeUnit.SECONDS)
            dynamicBaseUrl()
            // Only the first trust manager is used, and the cast throws ClassCastException if it
            // is not an X509TrustManager.
            sslSocketFactory(customSslSocketFactory(this), customTrustManager(this)[0] as X509TrustManager)
            hostnameVerifier(customHostnameVerifier(this))
            connectionSpecs(
                listOf(
                    ConnectionSpec.CLEARTEXT,
                    ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).allEnabledTlsVersions()
                        .allEnabledCipherSuites().build()
                )
            )
        }.build()
}
