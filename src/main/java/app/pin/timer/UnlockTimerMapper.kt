package app.pin.timer

import app.pin.PinUnlocker
import io.reactivex.rxjava3.functions.Function

/**
 * One mapping per kind. Kind 2: each timer tick gives the seconds left until [unlockingTime] (0 at the
 * end); the tick that reaches the end lifts the lock.
 */
class UnlockTimerMapper(private val kind: Int, private val unlockingTime: Long, private val unlocker: PinUnlocker) :
    Function<Long, Long> {
    override fun apply(tick: Long): Long = when (kind) {
        2 -> {
            val left = maxOf(0L, (unlockingTime - System.currentTimeMillis() + 999) / 1000)
            if (left == 0L) unlocker.unlock()
            left
        }
        else -> throw IllegalArgumentException("UnlockTimerMapper kind $kind")
    }
}
