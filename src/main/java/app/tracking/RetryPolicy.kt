package app.tracking

import app.runtime.Seconds

/** Hands out the waits between the attempts of one request; null when no attempt is left. */
interface RetryPolicy {
    fun nextDelay(): Seconds?
    fun reset()
}
