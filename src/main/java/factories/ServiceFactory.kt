package factories

import app.alerts2.PriceAlertCryptoEntity
import app.alerts2.PriceAlertItemEntity
import app.api3.ProfileRepository
import app.domain.interactors.PendingState
import common.Optional
import tx.Closeables
import javax.inject.Provider

/** The price alert editor's alert state (app.rx4.ScreenStateProvider's repoProvider): the alerts' gateway, the asset and the alert, if any. */
class ServiceFactory(
    module: Closeables,
    private val gateway: Provider<out ProfileRepository>,
    private val asset: Provider<*>,
    private val alert: Provider<*>,
) : Factory<PendingState> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): PendingState =
        PendingState(gateway.get(), alert.get() as Optional<PriceAlertItemEntity>, asset.get() as PriceAlertCryptoEntity)
}
