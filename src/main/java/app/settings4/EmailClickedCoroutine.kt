/*
 * Sends the email request through the view model's email provider, then posts the provider's
 * result as a support-screen event.
 */
package app.settings4

import feature.support.SendEmailSupportScreen as EmailEvent
import io.noone.androidwallet.ui.settings.BaseSettingsViewModel
import app.email.EmailTypeEntity as EmailRequest

class EmailClickedCoroutine(private val viewModel: BaseSettingsViewModel, private val request: EmailRequest) {
	suspend fun emailClicked() {
		val result = viewModel.emailProvider.send(request)
		viewModel.events.value = EmailEvent(result)
	}
}
