/*
 * Throttles a flow so that at most one value goes out per interval, and only the newest value is
 * kept. One coroutine collects the source into a conflated channel, so a new value overwrites any
 * value that has not been sent yet. A second coroutine takes the latest value, sends it downstream
 * and then waits for the interval. When the source ends, the channel closes and the sender closes
 * the producer scope. When the scope closes, awaitClose cancels both jobs.
 */
package app.data.state

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

suspend fun <VALUE> ThrottleLatestFlow(
    source: Flow<VALUE>,
    interval: Duration,
    producerScope: ProducerScope<VALUE>,
) {
    // Conflated buffer
    val channel = Channel<VALUE>(Channel.CONFLATED)

    val producerJob = producerScope.launch {
        ThrottleCollector(source, channel).run(this)
    }

    // Sends the latest value, then waits for the interval
    val senderJob = producerScope.launch {
        ThrottleSender(channel, producerScope, interval).run(this)
    }

    val cancelAction = ThrottleCancelAction(producerJob, senderJob, channel)
    producerScope.awaitClose(cancelAction)
}

class ThrottleCollector<VALUE>(
    val source: Flow<VALUE>,
    val channel: Channel<VALUE>
) {
    suspend fun run(scope: CoroutineScope) {
        source.collect(TrySendCollector(channel))
        channel.close()
    }

    class TrySendCollector<VALUE>(
        val channel: Channel<VALUE>
    ) : FlowCollector<VALUE> {
        override suspend fun emit(value: VALUE) {
            // On a conflated channel trySend never suspends and replaces any value the sender has
            // not taken yet.
            channel.trySend(value)
        }
    }
}

class ThrottleSender<VALUE>(
    val channel: Channel<VALUE>,
    val producerScope: ProducerScope<VALUE>,
    val interval: Duration
) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            val result = channel.receiveCatching()
            if (result.isClosed) {
                producerScope.close()
                break
            }
            val latest = result.getOrThrow()
            producerScope.send(latest)
            // The first value goes out at once. The wait starts only after the send, so a slow
            // downstream makes the gap between values longer.
            delay(interval)
        }
    }
}
