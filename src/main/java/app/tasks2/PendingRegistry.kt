package app.tasks2

import android.os.CancellationSignal
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Future

/** Work held to run later; BiometricTask kind 0 runs an entry, which leaves the registry as it runs; CleanupTask kind 0 cancels one. */
object PendingRegistry {
    val entries = mutableListOf<PendingEntry>()

    class PendingEntry(val work: Runnable) {
        /** The request the work waits on; cancelling the entry (CleanupTask kind 0) cancels it. */
        var request: CancellationSignal? = null

        /** The work's own future once it has one; until then a cancel goes to [requestOptions]. */
        var future: Future<*>? = null

        /** How the entry's result is completed. */
        val requestOptions = RequestOptions()

        fun process() {
            entries.remove(this)
            work.run()
        }
    }

    /** The completer of an entry's result: [cancelled] once a cancel was tried; its hold on the result ends when that result's future is cancelled. */
    class RequestOptions {
        var cancelled = false
        var result: PendingResult? = null
        var callback: Runnable? = null
        var completer: CallbackToFutureAdapter.Completer<*>? = null
    }

    class PendingResult(val future: Future<*>)
}
