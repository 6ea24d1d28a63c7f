package app.tracking

import app.runtime.Seconds

/**
 * Implementation of [RetryPolicy] that schedules retries using increasing backoff delays.
 *
 * Each retry waits longer than the previous one.
 *
 * @property pendingDelays Remaining delays, handed out in order until none are left.
 */
class RetryBackoffPolicy : RetryPolicy {

    companion object {
        /**
         * Predefined list of retry delays in seconds (exponential backoff).
         * Starts with 100 ms and doubles each time, up to 3.2 s.
         */
        val retryDelays = listOf(0.1, 0.2, 0.4, 0.8, 1.6, 3.2).map { Seconds(it) }
    }

    /**
     * Set only by reset(); nextDelay() before the first reset() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pendingDelays: MutableList<Seconds>

    override fun nextDelay(): Seconds? = if (pendingDelays.isEmpty()) {
        // No delays left
        null
    } else {
        pendingDelays.removeAt(0)
    }

    override fun reset() {
        // A fresh copy each time keeps the shared retryDelays list intact; six delays are handed
        // out, then null.
        pendingDelays = retryDelays.toMutableList()
    }
}
