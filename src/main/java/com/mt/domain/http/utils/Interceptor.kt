/*
 * Installs an OkHttp interceptor that looks for a marker header on each request and removes it.
 * The header's first value picks a branch. One branch adds a user agent and two fixed headers. The
 * other also moves the request onto the stored base URL's scheme, host and port, rewrites its
 * path, and attaches the base URL and the user's auth as headers. Requests without the header go
 * out unchanged. Names and values come from OooO0O0_2.OooOOO0 calls.
 */
package com.mt.domain.http.utils

import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.data.local.ConfigHelper
import com.mt.data.local.UserHelper
import com.mt.utils.appContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

@JvmField
val HEADER_TAG: String = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())

@JvmField
val HEADER_VALUE_URL: String = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())

@JvmField
val HEADER_VALUE_AUTH: String = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())

@JvmField
val HEADER_URL: String = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())

@JvmField
val HEADER_AUTH: String = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())

// Requests carrying the tag header get extra headers and, for one tag value,
// are redirected to the configured base URL.
fun OkHttpClient.Builder.dynamicBaseUrl() {
    // Built once when the interceptor is added, so every request through this client shares the
    // same user agent.
    val ua = "Moetor/${appContext().getString(R.string.release_name)}"
    addInterceptor(object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val newBuilder = request.newBuilder()
            val value = request.headers(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            // Only the first header value selects a branch, but removeHeader drops every value of
            // that name.
            if (value.isNotEmpty()) {
                newBuilder.removeHeader(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                when (value[0]) {
                    OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> {
                        newBuilder.addHeader(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), ua)
                        newBuilder.addHeader(
                            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
                            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                        )
                        newBuilder.addHeader(
                            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
                            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                        )
                        return chain.proceed(newBuilder.build())
                    }

                    OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> {
                        // toHttpUrl throws if the stored base URL is not a valid http or https
                        // URL, which makes this request fail.
                        val baseUrl = ConfigHelper.baseUrl.toHttpUrl()
                        var encodedPath = request.url.encodedPath
                        // A matching path part is replaced by the configured API path, or by a
                        // fallback when no API data is loaded.
                        if (encodedPath.contains(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))) {
                            encodedPath = encodedPath.replace(
                                OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
                                ConfigHelper.apiData?.path ?: OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                            )
                        }
                        // Query and fragment of the incoming URL are kept. For example, a request
                        // for /x?page=2 keeps ?page=2 but takes the base URL's scheme, host and
                        // port.
                        val url = request.url.newBuilder()
                            .scheme(baseUrl.scheme)
                            .host(baseUrl.host)
                            .port(baseUrl.port)
                            .encodedPath(encodedPath)
                            .build()
                        newBuilder.url(url)
                        newBuilder.addHeader(
                            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
                            ConfigHelper.baseUrl
                        )
                        newBuilder.addHeader(
                            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
                            UserHelper.auth
                        )
                        newBuilder.addHeader(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), ua)
                        newBuilder.addHeader(
                            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
                            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                        )
                        newBuilder.addHeader(
                            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
                            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                        )
                        return chain.proceed(newBuilder.build())
                    }

                    else -> Unit
                }
            }
            // For an unmatched value newBuilder is never used, so the request goes out with the
            // marker header still on it.
            return chain.proceed(request)
        }
    })
}
