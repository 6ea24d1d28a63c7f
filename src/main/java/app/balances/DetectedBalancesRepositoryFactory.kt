package app.balances

import dagger.internal.Factory

/** The Dagger factory of [DetectedBalancesRepository]: [ProviderFactory] kind 0, over the detector gateway's factory. */
class DetectedBalancesRepositoryFactory(detectorGatewayProvider: Factory<*>) : Factory<Any> {
    private val factory = ProviderFactory(detectorGatewayProvider, 0)

    override fun get(): Any = factory.get()
}
