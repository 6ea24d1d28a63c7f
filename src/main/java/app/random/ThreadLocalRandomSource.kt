/*
 * Adapts ThreadLocalRandom to Kotlin's Random API, fetching the current thread's generator on
 * every call so one instance can be shared across threads.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

class ThreadLocalRandomSource: AbstractPlatformRandom() {
    override val impl: Random get() = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int) = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long) = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long) = ThreadLocalRandom.current().nextLong(from, until)
}
