/*
 * Loads the support email and posts the outcome to the view model's events. A failure posts a
 * ShowErrorEvent and a success posts a SetTextEvent with the email.
 */
package app.settings4

import io.noone.androidwallet.ui.settings.BaseSettingsViewModel
import app.events.SetTextEvent
import app.events.ShowErrorEvent
import app.result.Outcome as ApiResult

internal suspend fun BaseSettingsViewModel.supportClickContinuation() {
    val supportId = credentialGateway.fetchCredentialId()

    mapOf("support_id" to supportId)
    val result = externalActionProvider.loadSupportEmail()
    // Both outcome branches post an event, so observers always get exactly one event per call.
    events.postValue(
        when (result) {
            is ApiResult.Failure -> ShowErrorEvent(result.error)
            is ApiResult.Success -> SetTextEvent(result.value)
        }
    )
}
