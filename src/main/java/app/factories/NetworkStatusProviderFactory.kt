package app.factories

import app.status.NetworkStatusProvider
import dagger.internal.Factory

/** Makes the price alert screen's network status provider. */
class NetworkStatusProviderFactory : Factory<NetworkStatusProvider> {
    override fun get(): NetworkStatusProvider = NetworkStatusProvider()
}
