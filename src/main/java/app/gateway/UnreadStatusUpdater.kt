/*
 * Rx Action that rewrites the cached "unread_status" value according to an UnreadStatusAction and
 * republishes it wrapped in a PartialFeeResult.
 */
package app.gateway

import app.data.result.PartialFeeResult
import app.alerts2.UnreadStatus
import app.alerts2.UnreadStatusAction
import io.reactivex.rxjava3.functions.Action

class UnreadStatusUpdater(
    private val repository: NotificationGateway,
    private val action: UnreadStatusAction,
) : Action {

    override fun run() {
        // Does nothing when the cache holds no current value or that value carries no status.
        val status = repository.unreadStatusCache.of("unread_status").value?.value ?: return
        repository.unreadStatusCache.of("unread_status").onNext(PartialFeeResult(update(status)))
    }

    // Sets the flag belonging to the action; any other action keeps the status unchanged.
    private fun update(status: UnreadStatus): UnreadStatus {
        // Matches on the enum ordinal, so reordering UnreadStatusAction changes which flag is set;
        // ordinal 2 falls through to else.
        return when (action.ordinal) {
            0 -> status.copy(seen = true)
            1 -> status.copy(dismissed = true)
            3 -> status.copy(pinned = true)
            else -> status
        }
    }
}
