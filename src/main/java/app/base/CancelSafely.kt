package app.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Cancels the coroutines of [scope], as a screen model does when it is done (the dapp disconnect sheet after a failed
 * deletion, the asset selector once a choice is made); unlike CoroutineScope.cancel it does not throw for a scope
 * without a Job, which has nothing to cancel.
 */
fun cancelSafely(scope: CoroutineScope) {
    scope.coroutineContext[Job]?.cancel()
}
