/*
 * Gives repository subclasses wrappers that just invoke the suspending request block and return
 * its result unchanged.
 */
package com.mt.base

import com.mt.domain.http.utils.ApiResponse

open class BaseRepository {

    suspend fun <T> executeRequest(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        return block()
    }
    suspend fun <T> executeAnyRequest(block: suspend () -> T): T {
        return block()
    }
}
