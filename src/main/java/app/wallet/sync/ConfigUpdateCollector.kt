/*
 * Sends the configuration once per collected value and logs success or the failure message under
 * the config tag.
 */
package app.wallet.sync

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ConfigUpdateCollector(
    private val sendConfigUseCase: SendConfigUseCase,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        try {
            sendConfigUseCase.sendConfig()
            // Timber's tag applies only to the next log call.
            Timber.tag("config")
            Timber.d("Config updated")
        } catch (e: Exception) {
            Timber.tag("config")
            Timber.e("Config update error: ${e.message}")
        }
    }
}
