/*
 * Returns one of three objects, chosen by kind: 0 gives the coinUsdRateDao of the provided
 * AppDatabase, 1 gives a new CardanoGatewayWrapper around the provided ApiClient, and any other
 * kind gives a new DappStorage over a Context.
 */
package app.di4

import android.content.Context
import app.api2.ApiClient
import dapp.DappStorage
import app.di.Factory
import app.di.ModuleMarker
import app.di.Provider
import app.di2.ValidationUtils
import app.wallet.ada.CardanoGatewayWrapper
import io.noone.androidwallet.data.database.AppDatabase

class DaoFFactory(private val provider: Provider<*>, private val kind: Int) : Factory<Any> {
    constructor(marker: ModuleMarker, provider: Provider<*>) : this(provider, 0)

    override fun get(): Any {
        when (this.kind) {
            0 -> {
                val dao =
                    (this.provider as Provider<*>).get() as AppDatabase
                val coinRateDao = dao.coinUsdRateDao
                return ValidationUtils.checkNonNullProvides(coinRateDao)
            }
            1 -> {
                return CardanoGatewayWrapper((provider as Provider<*>).get() as ApiClient)
            }
            else -> {
                // This branch casts the provider to Factory rather than Provider, so the object
                // passed in must implement Factory or the cast throws ClassCastException.
                val context = (provider as Factory<*>).get() as Context
                return DappStorage(context)
            }
        }
    }
}
