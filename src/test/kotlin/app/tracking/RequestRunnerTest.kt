/*
 * Checks RequestRunner.executeRequest with a retry policy that never sleeps, and the wait sequence
 * of RetryBackoffPolicy. The runner asks the policy for a wait after each failure it retries and
 * gives up when nextDelay returns null. A 503 and an IOException are retried; a 400 comes back at
 * once as an HttpException carrying its status. These are plain JUnit tests run under runBlocking.
 */
package app.tracking

import app.runtime.Seconds
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import java.io.IOException

/** The rules each tracking request runs by: what is tried again, and when the runner gives up. */
class RequestRunnerTest {

    /** Hands out [count] zero waits, so the test does not sleep. */
    private class NoWaitPolicy(private val count: Int) : RetryPolicy {
        /**
         * left starts at 0, so nextDelay gives null until reset is called. The retry tests below
         * pass only if the runner calls reset before asking for waits.
         */
        private var left = 0
        /**
         * The post-decrement checks the old value. With count 2, left goes 2 → 1 → 0 → −1, giving
         * 0 s, 0 s, then null.
         */
        override fun nextDelay(): Seconds? = if (left-- > 0) Seconds(0.0) else null
        override fun reset() {
            left = count
        }
    }

    /**
     * A failed Retrofit response with the given status and a "{}" body.
     */
    private fun error(code: Int): Response<Unit> = Response.error(code, "{}".toResponseBody())

    @Test
    fun serverErrorIsTriedAgain() = runBlocking {
        var calls = 0
        // The first call answers 503 and the second succeeds, so exactly one retry is used.
        val result = RequestRunner(NoWaitPolicy(2)).executeRequest {
            calls++
            if (calls == 1) error(503) else Response.success(Unit)
        }
        assertTrue(result.isSuccess)
        assertEquals(2, calls)
    }

    @Test
    fun refusedRequestIsNotTriedAgain() = runBlocking {
        var calls = 0
        val result = RequestRunner(NoWaitPolicy(2)).executeRequest {
            calls++
            error(400)
        }
        // The cast throws if the failure is not an HttpException, which also fails the test.
        assertEquals(400, (result.exceptionOrNull() as RequestRunner.HttpException).statusCode)
        assertEquals(1, calls)
    }

    @Test
    fun networkFailureGivesUpWhenNoWaitIsLeft() = runBlocking {
        var calls = 0
        val result = RequestRunner(NoWaitPolicy(2)).executeRequest {
            calls++
            throw IOException("offline")
        }
        assertTrue(result.exceptionOrNull() is IOException)
        // One first try plus one try per wait, and the policy gives two: 1 + 2 = 3 calls.
        assertEquals(3, calls)
    }

    @Test
    fun backoffDoublesSixTimesThenStops() {
        // reset must come first, as with any policy.
        val policy = RetryBackoffPolicy()
        policy.reset()
        val waits = generateSequence { policy.nextDelay() }.map { it.value }.toList()
        // Six waits, starting at 0.1 s and doubling each time (0.1 × 2^k for k = 0..5), then null.
        assertEquals(listOf(0.1, 0.2, 0.4, 0.8, 1.6, 3.2), waits)
        policy.reset()
        assertEquals(0.1, policy.nextDelay()!!.value, 0.0)
        // The first wait plus five more use up the six, so the next one must be null.
        repeat(5) { policy.nextDelay() }
        assertNull(policy.nextDelay())
    }
}
