/*
 * Stops both throttle jobs and closes their shared channel when the producer scope closes.
 */
package app.data.state

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class ThrottleCancelAction(
    val producerJob: Job,
    val senderJob: Job,
    val channel: Channel<*>
) : () -> Unit {
    override fun invoke() {
        producerJob.cancel()
        senderJob.cancel()
        channel.close()
    }
}
