/*
 * Shape of an API response body as decoded by Gson: optional payload, type, message and per-field
 * error lists.
 */
package com.mt.domain.http.utils

// API响应数据类
class ApiResponse<T> {
    var data: T? = null
        private set

    var type: Int? = null
        private set

    var errors: Errors? = null

    var message: String? = null
        private set

    /**
     * Each list holds the messages for one input field; parseHttpError reads only email and
     * password, using the last entry.
     */
    class Errors {
        var email: List<String>? = null
            private set

        var password: List<String>? = null
            private set

        var old_password: List<String>? = null
            private set

        var new_password: List<String>? = null
            private set

        var transfer_amount: List<String>? = null
            private set
    }
}
