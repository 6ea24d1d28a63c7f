package app.settings4

import events.EmailEvent
import io.noone.androidwallet.ui.settings.BaseSettingsViewModel
import mail.EmailRequest

class EmailClickedCoroutine(private val viewModel: BaseSettingsViewModel, private val request: EmailRequest) {
	suspend fun emailClicked() {
		// The event is posted only after provide returns.
		val result = viewModel.emailProvider.provide(request)
		viewModel.events.value = EmailEvent(result)
	}
}
