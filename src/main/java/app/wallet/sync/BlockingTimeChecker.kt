/*
 * Decides whether input is still blocked after repeated mistakes. The block span grows with the
 * mistake count, and the check compares the block's start plus that span with the current time.
 */
package app.wallet.sync

import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.TimeUnit

object BlockingTimeChecker : BiFunction<Int, Long, Boolean> {
    override fun apply(mistakesCounter: Int, startBlockingTime: Long): Boolean {
        // Counts 6 to 10 map to fixed spans. For example, count 7 with a start at T blocks until T
        // plus 300000 ms.
        val blockingTime: Long = when (mistakesCounter) {
            6 -> TimeUnit.MINUTES.toMillis(1) // 1 min
            7 -> TimeUnit.MINUTES.toMillis(5) // 5 min
            8 -> TimeUnit.MINUTES.toMillis(15) // 15 min
            9 -> TimeUnit.HOURS.toMillis(1) // 1 hour
            10 -> TimeUnit.DAYS.toMillis(1) // 24 hour
            else -> System.currentTimeMillis()
        }

        // For counts outside 6 to 10, the added span equals the current time, so the test reduces
        // to startBlockingTime > 0. Zero or negative counts never block.
        return startBlockingTime + blockingTime > System.currentTimeMillis() && mistakesCounter > 0
    }
}
