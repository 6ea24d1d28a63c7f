/*
 * Dagger Factory that picks what it builds by its token and wraps whatever the provider supplies
 * in one holder. The secondary constructor fixes the token at 2.
 */
package app.wallet.ripple

import app.analytics.AnalyticsHolderL
import app.coin.GsonHolder
import app.di.GsonModule
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.wallet3.CexGatewayHolder
import app.api3.BalanceRepository
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider
import ripple.RippleGateway

class RippleModuleFactory(val provider: Provider<*>, val token: Int) : Factory<Any> {
    // The module is not used; this constructor always builds the Gson holder.
    constructor(module: GsonModule, provider: Provider<*>) : this(provider, 2)

    override fun get(): Any {
        // Each cast is checked only when get() runs, so a provider of the wrong type throws
        // ClassCastException then. Tokens outside 0 to 2 take the CexGatewayHolder branch.
        when (token) {
            0 -> return RippleGatewayHolder(provider.get() as RippleGateway)
            1 -> return AnalyticsHolderL(provider.get() as PriceAlertAnalyticsTracker)
            2 -> return GsonHolder(provider.get() as Gson)
            else -> return CexGatewayHolder((provider as Factory<BalanceRepository>).get())
        }
    }
}
