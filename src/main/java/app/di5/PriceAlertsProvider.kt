/*
 * Builds a PriceAlertSubscriber on demand by pulling its two dependencies from the injected
 * providers and passing them to the module's bind method.
 */
package app.di5

import app.api3.ProfileRepository
import app.di.Factory
import app.di.Provider
import app.domain.interactors.PriceAlertSubscriber
import app.meta.NavigatorHolder
import app.push4.SendPushTokenUseCase

class PriceAlertsProvider(
    val module: NavigatorHolder,
    val priceAlertsGatewayProvider: Provider<ProfileRepository>,
    val sendPushTokenUseCaseProvider: Factory<*>
) : Factory<PriceAlertSubscriber> {
    /**
     * Asks both providers again on each call, then hands the results to the module. The cast fails
     * with ClassCastException if the factory yields anything else.
     */
    override fun get(): PriceAlertSubscriber {
        return module.bindPriceAlertSubscriber(
            priceAlertsGateway = priceAlertsGatewayProvider.get(),
            sendPushTokenUseCase = sendPushTokenUseCaseProvider.get() as SendPushTokenUseCase,
        )
    }
}
