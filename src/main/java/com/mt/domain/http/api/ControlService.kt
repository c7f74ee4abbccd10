/*
 * Fetches an ApiBean by GET from a caller-supplied path, inserted unescaped because encoded is
 * true, tagged no_auth.
 */
package com.mt.domain.http.api

import com.mt.domain.bean.ApiBean
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface ControlService {
    /**
     * 远程控制的请求方法
     */
    @GET("{path}")
    @Headers("interceptor_tag:no_auth")
    suspend fun control(@Path("path", encoded = true) path: String): ApiBean
}
