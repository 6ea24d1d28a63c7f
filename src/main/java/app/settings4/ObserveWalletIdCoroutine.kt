/*
 * Waits for the first user id the credential gateway emits on the IO scheduler and stores it in
 * errorMessage, which SettingsFragment shows as its title.
 */
package app.settings4

import io.noone.androidwallet.ui.settings.BaseSettingsViewModel
import kotlinx.coroutines.reactive.awaitFirst
import app.bundle.subscribeOnIoFlowable

class ObserveWalletIdCoroutine(private val viewModel: BaseSettingsViewModel) {
	suspend fun observeWalletId() {
		val string = viewModel.credentialGateway.getUserIdFlowable().subscribeOnIoFlowable().awaitFirst()

		viewModel.errorMessage.value = string
	}
}
