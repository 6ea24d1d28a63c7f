/*
 * Serves two unrelated products from one class, with the mode fixed by the constructor that was
 * used. The same four fields carry different types in each mode, so get casts them back according
 * to kind. Kind 0 combines a price alerts gateway with an asset and an alert; kind 1 combines a
 * gateway, a send repository, a data store and a second gateway.
 */
package app.pricealert

import app.alerts.AlertsController
import app.assets.AssetEntity
import gateway.BitcoinGateway
import app.bitcoin.BitcoinModernGateway
import app.core.AlertEntity
import app.gateway.PriceAlertsGateway
import app.interactor.PriceAlertEntity
import app.platform.DataStoreGateway
import app.send.SendRepository
import currency3.SendDependencies
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider

// Kind 0 builds the price alert entity, any other kind the send dependencies.
class ServiceFactory : Factory<Any> {
    /**
     * Set once by the constructor: 1 by the Provider-only constructor, 0 by the one taking a
     * module.
     */
    private val kind: Int
    /**
     * Holds the module in kind 0 and a Provider in kind 1, so its type depends on kind.
     */
    private val source: Any
    private val provider: Provider<*>
    private val provider2: Provider<*>
    private val provider3: Provider<*>

    /**
     * Stores the source Provider in the field typed Any, which get later casts back to a Provider.
     */
    constructor(
        provider: Provider<*>,
        source: Provider<*>,
        provider2: Provider<*>,
        provider3: Provider<*>,
    ) {
        kind = 1
        this.provider = provider
        this.source = source
        this.provider2 = provider2
        this.provider3 = provider3
    }

    /**
     * The last two parameters must be InstanceFactory values, because the kind 0 branch of get
     * casts them to that type.
     */
    constructor(
        module: AlertsController,
        provider: Provider<*>,
        provider2: InstanceFactory<*>,
        provider3: InstanceFactory<*>,
    ) {
        kind = 0
        this.source = module
        this.provider = provider
        this.provider2 = provider2
        this.provider3 = provider3
    }

    override fun get(): Any {
        return when (kind) {
            0 -> {
                val priceAlertsGateway = provider.get() as PriceAlertsGateway
                // This cast holds only because the kind 0 constructor accepted an InstanceFactory
                // here.
                val asset = (provider2 as InstanceFactory<*>).get() as AssetEntity
                val alert = (provider3 as InstanceFactory<*>).get() as AlertEntity
                // The alert is passed before the asset, the reverse of the order they are fetched
                // in.
                PriceAlertEntity(
                    priceAlertsGateway,
                    alert,
                    asset
                )
            }
            else -> {
                val gateway = provider.get() as BitcoinGateway
                // Valid only in kind 1, where the constructor stored a Provider in source.
                val sendRepository = (source as Provider<*>).get() as SendRepository
                val dataStoreGateway = provider2.get() as DataStoreGateway
                val bitcoinModernGateway = provider3.get() as BitcoinModernGateway
                SendDependencies(
                    gateway,
                    sendRepository,
                    dataStoreGateway,
                    bitcoinModernGateway
                )
            }
        }
    }
}
