/*
 * Checks both halves of error handling. In the first test, a Retrofit call to the rates node
 * answers 404 for an unknown coin. The call must throw ApiException2 carrying the code, a message
 * naming the coin and the request URL. In the second test, ErrorResultMapper must pick a result
 * subclass from the key, the error name or the error code. This test builds ApiError values
 * directly and needs no server.
 */
package app.network

import app.api.AlreadyExistsErrorResult
import app.api.ApiError
import app.api.ApiException2
import app.api.InvalidCodeErrorResult
import app.api.NotFoundErrorResult
import app.api.TooManyRequestsErrorResult
import app.api.ValidationErrorResult
import app.mapper.ErrorResultMapper
import app.rates.remote.RatesApi
import backend.RatesNode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testkit.StandInServers

/** Error handling of the backend client: a failed call throws the backend's error, typed by ErrorResultMapper. */
@RunWith(RobolectricTestRunner::class)
class ErrorHandlingTest {
    @get:Rule
    val servers = StandInServers("rates" to RatesNode())

    @Test
    fun failedCallThrowsTheBackendError() = runBlocking {
        val network = NetworkModule()
        val api = network.provideRetrofit(network.provideOkHttpClient()).create(RatesApi::class.java)
        try {
            // fail() runs only if the call returns normally; its AssertionError is not an
            // ApiException2, so the catch below does not swallow it.
            api.getCoinLatest("nosuchcoin", "USD")
            fail("the backend knows no such coin")
        } catch (e: ApiException2) {
            assertEquals(404, e.responseCode)
            assertTrue(e.message!!.contains("nosuchcoin"))
            // The URL keeps its query, so the check covers both the path built from the coin id
            // and the convert parameter.
            assertTrue(e.requestUrl!!.endsWith("/rates/coins/nosuchcoin/latest?convert=USD"))
        }
    }

    @Test
    fun errorsAreTypedByKeyCodeAndName() {
        val mapper = ErrorResultMapper()
        fun map(key: String, name: String? = null, code: String? = null) =
            mapper.mapError(key, ApiError(errorName = name, message = "m", code = code, status = 400, details = "u"))
        assertTrue(map("VALIDATION_ERROR") is ValidationErrorResult)
        assertTrue(map("INVALID_CODE") is InvalidCodeErrorResult)
        // With an empty key, the code ERR_ALREADY_EXISTS alone picks AlreadyExistsErrorResult.
        assertTrue(map("", code = "ERR_ALREADY_EXISTS") is AlreadyExistsErrorResult)
        // Key and name point different ways here, and the key wins: TOO_MANY_REQUESTS beats the
        // EntityNotFoundError name.
        assertTrue(map("TOO_MANY_REQUESTS", name = "EntityNotFoundError") is TooManyRequestsErrorResult)
        assertTrue(map("", name = "EntityNotFoundError") is NotFoundErrorResult)
        val other = map("OTHER")
        // An unknown key falls back to plain ApiException2. The exact class is checked so that no
        // subclass passes, and the status and message come from the ApiError.
        assertEquals(ApiException2::class.java, other.javaClass)
        assertEquals(400, other.responseCode)
        assertEquals("m", other.message)
    }
}
