/*
 * Calls the presenter's support request and returns whatever its execute() gives.
 */
package app.rx3

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.contactSupportCoroutine(presenter: SendConfirmPm) =
        presenter.supportRequest.execute()
