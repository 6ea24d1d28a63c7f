package app.settings4

import io.noone.androidwallet.ui.settings.BaseSettingsViewModel

class ObserveWalletIdCoroutine(private val viewModel: BaseSettingsViewModel) {
	suspend fun observeWalletId() {
		// The wallet ID is published through errorMessage, which the settings screen observes.
		val string = viewModel.credentialGateway.getWalletId()

		viewModel.errorMessage.value = string
	}
}
