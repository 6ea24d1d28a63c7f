/*
 * Builds one of four dependencies, chosen by an integer type, from whatever its single provider
 * supplies. Type 0 builds a CredentialProvider over a DAO. Type 1 returns the database's assetDao
 * after a non-null check. Type 2 builds an LtcFeeCalculator, and any other value builds an
 * AssetsMapperHolder over storage.
 */
package app.text

import app.coinrate.CoinUsdRateDaoContract
import app.bravivik.AssetsMapperHolder as BraviVikMapperHolder
import app.errors.LtcFeeCalculator as FeeCalculator
import app.litecoin.data.LtcDataGateway
import app.di2.ValidationUtils
import factories.Factory
import inject.Provider
import io.noone.androidwallet.data.database.AppDatabase
import modules.ModuleMarker
import storage.AppStorage

internal class ServiceFactory : Factory<Any> {
    // Selects which dependency this factory builds.
    private val type: Int
    private val provider: Provider<*>

    constructor(provider: Provider<*>, type: Int) {
        this.type = type
        this.provider = provider
    }

    /**
     * The module argument is not stored; this constructor always selects type 1.
     */
    constructor(module: ModuleMarker, provider: Provider<*>) {
        type = 1
        this.provider = provider
    }

    /**
     * Types 0, 2 and the rest construct a new object on each call, while type 1 returns whatever
     * assetDao yields.
     */
    override fun get(): Any {
        return when (type) {
            // The provider's object is cast to the type the chosen branch expects, so a mismatched
            // provider throws ClassCastException.
            0 -> CredentialProvider(provider.get() as CoinUsdRateDaoContract)
            1 -> {
                val database = provider.get() as AppDatabase
                val assetsMapperHolder = database.assetDao
                ValidationUtils.checkNonNullProvides(assetsMapperHolder)
                assetsMapperHolder
            }
            // Any type above 2, or a negative one, builds BraviVikMapperHolder.
            2 -> FeeCalculator(provider.get() as LtcDataGateway)
            else -> BraviVikMapperHolder(provider.get() as AppStorage)
        }
    }
}
