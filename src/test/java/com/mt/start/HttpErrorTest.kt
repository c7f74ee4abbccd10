/*
 * Checks the two error mappers: parseHttpError, which turns a Retrofit HttpException carrying a
 * JSON body into one message, and parseThrowable, which turns network and parse exceptions into
 * user-facing text. http builds each exception from just a status code and a body.
 */
package com.mt.start

import com.mt.AppTestBase
import com.mt.domain.http.utils.parseHttpError
import com.mt.domain.http.utils.parseThrowable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class HttpErrorTest : AppTestBase() {
    /**
     * Retrofit's Response.error takes only codes of 400 and above, so every case here is an error
     * status.
     */
    private fun http(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun panelErrorMessageFromFieldsThenMessageThenStatus() {
        val both = """{"message":"m","errors":{"email":["e1","e2"],"password":["p"]}}"""
        // The first field's last entry wins: e2 is chosen over e1 and over the password field's p.
        assertEquals("e2", http(422, both).parseHttpError())
        assertEquals("p", http(422, """{"message":"m","errors":{"password":["p"]}}""").parseHttpError())
        assertEquals("m", http(400, """{"message":"m"}""").parseHttpError())
        // A body that is not JSON falls back to text chosen by the status, as 500 does here.
        assertEquals("Server error (500)", http(500, "<html>").parseHttpError())
        // An empty object has no message, so status 422 picks the input text.
        assertEquals("Invalid input (422)", http(422, "{}").parseHttpError())
        // A status with no text of its own gets the generic message.
        assertEquals("HTTP error", http(418, "").parseHttpError())
    }

    @Test
    fun networkFailuresMapToTheirMessages() {
        assertEquals("Cannot resolve the server address", UnknownHostException().parseThrowable())
        assertEquals("Cannot connect to the server", ConnectException().parseThrowable())
        assertEquals("Connection timed out", SocketTimeoutException().parseThrowable())
        // Any other IOException, here EOF, gets the generic network text.
        assertEquals("Network error", java.io.EOFException().parseThrowable())
        assertEquals("Invalid data from the server", com.google.gson.JsonParseException("j").parseThrowable())
    }
}
