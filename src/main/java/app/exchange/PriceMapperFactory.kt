/*
 * A Dagger factory for the Litecoin transaction dependencies: each get() builds a new holder from
 * the gateway provider's instance, the injected view-model mapper and LtcTransactionMapper.
 */
package app.exchange

import app.litecoin.data.LtcDataGateway
import app.litecoin.mapper.LtcTransactionMapper
import app.transactions.ui.TxViewModelMapper
import app.wallet.litecoin.LtcTransactionDependencies
import dagger.internal.Factory
import javax.inject.Provider

/** The Litecoin details load's dependencies over the Litecoin gateway (app.di2.ScreenComponent's priceCache). */
class PriceMapperFactory(
    private val mapper: TxViewModelMapper,
    private val litecoinGateway: Provider<LtcDataGateway>,
) : Factory<LtcTransactionDependencies> {
    /**
     * The gateway is taken from its provider on each call, not when the factory is built, so it is
     * resolved only once the dependencies are asked for.
     */
    override fun get(): LtcTransactionDependencies = LtcTransactionDependencies(litecoinGateway.get(), mapper, LtcTransactionMapper)
}
