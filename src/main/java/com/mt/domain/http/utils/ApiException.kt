/*
 * Turns network-call failures into display messages taken from string resources. parseHttpError
 * first decodes the HTTP error body as an ApiResponse and prefers a server-supplied field error or
 * message. When none is found, it falls back to parseThrowable, which picks a fixed string by
 * exception type and, for HTTP errors, by status code.
 */
package com.mt.domain.http.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.mt.R
import com.mt.utils.getString
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

fun HttpException.parseHttpError(): String {
    // An OkHttp response body can be consumed only once, so this must be its only read; a null
    // response or body gives null.
    val errorBody = this.response()?.errorBody()?.string()
    val errorResponse = try {
        if (!errorBody.isNullOrEmpty()) {
            val gson = Gson()
            // Malformed or non-matching JSON throws here and becomes null in the catch below,
            // which leads to the parseThrowable fallback.
            gson.fromJson<ApiResponse<Nothing>>(
                errorBody,
                object : TypeToken<ApiResponse<Nothing>>() {}.type
            )
        } else {
            null
        }
    } catch (_: Exception) {
        // 如果解析失败，返回HTTP状态码消息
        null
    }

    // Priority is the last email error, then the last password error, then message; lastOrNull on
    // an empty list gives null, so {"errors":{"email":[]},"message":"Bad"} yields "Bad".
    return errorResponse?.errors?.email?.lastOrNull()
        ?: errorResponse?.errors?.password?.lastOrNull()
        ?: errorResponse?.message ?: parseThrowable()
}

fun Throwable.parseThrowable(): String {
    return when (this) {
        is IOException -> {
            when (this) {
                is UnknownHostException -> getString(R.string.net_error_unknown_host)
                is ConnectException -> getString(R.string.net_error_connect)
                is SocketTimeoutException -> getString(R.string.net_error_socket_timeout)
                else -> getString(R.string.net_error_unknown)
            }
        }

        is HttpException -> {
            // Codes not listed, such as 429, get the generic unknown HTTP message.
            when (this.code()) {
                400 -> getString(R.string.http_error_400)
                401 -> getString(R.string.http_error_401)
                403 -> getString(R.string.http_error_403)
                404 -> getString(R.string.http_error_404)
                408 -> getString(R.string.http_error_408)
                500 -> getString(R.string.http_error_500)
                502 -> getString(R.string.http_error_502)
                503 -> getString(R.string.http_error_503)
                504 -> getString(R.string.http_error_504)
                422 -> getString(R.string.http_error_422)
                else -> getString(R.string.http_error_unknown)
            }
        }

        is TimeoutException -> getString(R.string.net_error_timeout)
        is JsonParseException -> getString(R.string.net_error_json_parse)
        else -> getString(R.string.error_unknown)
    }
}
