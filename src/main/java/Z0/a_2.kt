package Z0

import Y.b_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Hands a finished [deferred]'s outcome to [completer] (app.tasks3.ImageCaptureTask, a Deferred seen as a future):
 * its value, its failure, or a cancel.
 */
class a_2(private val completer: b_2.a_2<Any?>, private val deferred: Deferred<Any?>) : (Throwable?) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        when (cause) {
            null -> completer.set(deferred.getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
}
