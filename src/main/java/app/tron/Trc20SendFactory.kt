/*
 * Builds one of two objects, chosen by which constructor was used. The first constructor leads to
 * send dependencies built from two providers. The second leads to a balance-alert state built from
 * a session provider. Providers are only unwrapped when get() runs, so a provider of the wrong
 * type fails there, not at construction.
 */
package app.tron

import factories.Factory
import providers.Provider
import app.api3.SessionRepository
import app.domain.interactors.BalanceAlertState
import app.exchange4.SendState
import app.meta.NavigatorHolder
import app.transactions2.TronGateway

/**
 * Builds [Trc20SendDependencies] (variant 0) or [BalanceAlertState] (variant 1).
 */
class Trc20SendFactory : Factory<Any> {

    /**
     * 0 comes from the two-provider constructor and 1 from the module constructor; get() treats
     * any non-zero value like 1.
     */
    private val variant: Int
    /**
     * In variant 0 this is the send-state provider, which get() casts back to Provider.
     */
    private val dependency: Any
    private val provider: Provider<*>

    constructor(tronGateway: Provider<*>, sendRepository: Provider<*>) {
        variant = 0
        provider = tronGateway
        dependency = sendRepository
    }

    constructor(module: NavigatorHolder, balanceAlertGateway: Provider<*>) {
        variant = 1
        dependency = module
        provider = balanceAlertGateway
    }

    /**
     * The providers are queried on every call, so each call returns a new object.
     */
    override fun get(): Any = when (variant) {
        0 -> Trc20SendDependencies(
            provider.get() as TronGateway,
            (dependency as Provider<*>).get() as SendState,
        )
        else -> BalanceAlertState(provider.get() as SessionRepository)
    }
}
