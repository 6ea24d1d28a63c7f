/*
 * Passes the value of a successful EvmResult to the view model's userName; every other result is
 * ignored.
 */
package app.settings4

import functions.Consumer
import io.noone.androidwallet.ui.settings.BaseSettingsViewModel
import result.EvmResult

class PushTokenConsumer(private val viewModel: BaseSettingsViewModel) : Consumer<EvmResult<*>> {
	override fun accept(result: EvmResult<*>) {
		if (result is EvmResult.EvmSuccess<*>) {
			viewModel.userName.accept(result.value)
		}
	}
}
