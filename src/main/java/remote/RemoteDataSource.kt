package remote

import app.buy.BuyGateway
import javax.inject.Provider

/**
 * The buy backend a session reaches (app.di2.SessionComponent.Session holds it; factories.ServiceFactory hands it to
 * the buy screen's model), asked of [gateway] when first used.
 */
class RemoteDataSource(private val gateway: Provider<out BuyGateway>) {
    fun gateway(): BuyGateway = gateway.get()
}
