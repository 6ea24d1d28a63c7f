/*
 * Builds one dependency per call, chosen by selector. 0 makes PriceEvmDependencies from a
 * NotificationRepository and the gateway that delegate produces. 1 creates the RatesApi service
 * from Retrofit. Any other value makes SyncAssetsUseCase from delegate's product and a
 * BalanceRepository. delegate is typed Any and is cast to Factory only in the branches that use
 * it.
 */
package app.erc20.send

import app.api3.NotificationRepository
import app.evm.data.EvmDataGateway as WalletDao
import app.balance.BalanceRepository
import app.rates.remote.RatesApi
import app.wallet.sync.AssetSyncer
import app.wallet.sync.SyncAssetsUseCase
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class UseCaseProviderFactory(private val delegate: Any, private val target: Provider<*>, private val selector: Int)
    : Factory<Any> {

    /**
     * Unlike ProviderFactory, the arguments keep their order here, and selector is set to 0.
     */
    constructor(delegate: Factory<*>, target: Provider<*>) : this(delegate, target, 0)

    override fun get(): Any {

        return when (selector) {

            0 -> {

                val s = target.get() as NotificationRepository
                val evmGateway = (delegate as Factory<*>).get() as WalletDao

                PriceEvmDependencies(s, evmGateway)
            }

            1 -> {

                val retrofit = target.get() as Retrofit
                retrofit.create(RatesApi::class.java)
            }

            else -> {

                // In the else branch delegate must be a factory (the first commit's TokenDaoFactory)
                // whose product is an AssetSyncer.
                val syncer = (delegate as Factory<*>).get() as AssetSyncer
                val repository = target.get() as BalanceRepository

                SyncAssetsUseCase(syncer, repository)
            }

        }

    }
}
