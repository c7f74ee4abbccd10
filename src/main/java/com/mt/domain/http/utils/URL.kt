/*
 * String helpers for URLs. One cuts a URL down to scheme, host and any non-default port. Another
 * takes its path with query and fragment. The last two build a subscribe URL from a base, the
 * stored API path and the user's token. When ENV.APP.isMaomao() is true, both subscribe builders
 * use another segment in place of the API path.
 */
package com.mt.domain.http.utils

import com.google.firebase.OooO0O0_2
import com.mt.data.ENV
import com.mt.data.local.ConfigHelper
import com.mt.data.local.UserHelper
import java.net.URI

private fun String.appendQueryParameter(parameter: String): String {
    // Returns the string unchanged when it already contains the parameter text anywhere, so
    // repeated calls add it at most once.
    if (contains(parameter)) return this
    return if (contains(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))) "$this&$parameter" else "$this?$parameter"
}

fun String.extractDomain(): String {
    return try {
        if (trim().isEmpty()) return ""
        val uri = URI(this)

        val scheme = uri.scheme ?: OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        // A string without an authority has a null host, and then the whole input is used as the
        // host.
        val host = uri.host ?: this

        val port = uri.port

        val baseUrl = StringBuilder("$scheme://$host")
        // Default HTTP and HTTPS ports are left out
        if (port != -1 && !(scheme == "http" && port == 80) && !(scheme == "https" && port == 443)) {
            baseUrl.append(":${uri.port}")
        }
        baseUrl.toString()
    } catch (e: Exception) {
        // Any parse failure, such as an illegal character, returns the input unchanged.
        this
    }
}

fun String.extractPath(): String {
    if (trim().isEmpty()) return ""

    return try {
        val uri = URI(this)
        val builder = StringBuilder()

        val path = uri.path.ifEmpty { OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()) }
        builder.append(path)

        uri.query?.let {
            builder.append(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            builder.append(it)
        }

        uri.fragment?.let {
            builder.append(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            builder.append(it)
        }

        builder.toString()
    } catch (e: Exception) {
        OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
    }
}

fun String.handleApiSub(): String {
    val token = UserHelper.getToken()
    val path = ConfigHelper.apiData?.path ?: OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
    // The token is placed into the query as it is, without URL encoding, and a null token becomes
    // the text null.
    return "${this}${if (ENV.APP.isMaomao()) OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()) else path}/client/subscribe?token=$token"
}

// Falls back to a subscription URL built from the configured base URL
fun String?.handleTagSub(): String =
    if (isNullOrEmpty()) (
            ConfigHelper.baseUrl + (if (ENV.APP.isMaomao()) OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
            else ConfigHelper.apiData?.path ?: OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) +
                    "/client/subscribe?token=" + UserHelper.getToken()
            ) else this
