package app.tracking

import kotlinx.coroutines.delay
import retrofit2.Response
import java.io.IOException

/**
 * Runs one tracking request: a 2xx answer is a success; a network failure or a server error
 * (5xx) is tried again after each delay that the retry policy hands out; any other answer, or
 * the last failure when the policy has no delay left, is the failure.
 */
class RequestRunner(private val retryPolicy: RetryPolicy = RetryBackoffPolicy()) {

    suspend fun executeRequest(call: suspend () -> Response<Unit>): Result<Unit> {
        retryPolicy.reset()
        while (true) {
            val failure: Throwable = try {
                val response = call()
                if (response.isSuccessful) return Result.success(Unit)
                val error = HttpException(response.code(), response.errorBody()?.string().orEmpty())
                if (response.code() < 500) return Result.failure(error)
                error
            } catch (e: IOException) {
                e
            }
            val wait = retryPolicy.nextDelay() ?: return Result.failure(failure)
            delay((wait.value * 1000).toLong())
        }
    }

    /** The tracking server refused the request with this status. */
    class HttpException(val statusCode: Int, body: String) : IOException("HTTP $statusCode $body")
}
