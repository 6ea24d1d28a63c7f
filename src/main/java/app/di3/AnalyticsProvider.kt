/*
 * Serves two bindings from one Provider class, picked by which constructor ran: kind 0 yields a
 * new DbDogeWalletMapper, and kind 1 resolves an AlertRelayApi from the wrapped provider and wraps
 * it in a TokenRepositoryBridge.
 */
package app.di3

import javax.inject.Provider as c_2
import app.rx.bridge.TokenRepositoryBridge
import dbmapper.DbDogeWalletMapper
import modules.DogeModule
import relay.AlertRelayApi

class AnalyticsProvider : c_2<Any> {
    // Selects which binding this shared factory provides.
    private val kind: Int
    private val dependency: Any

    constructor(module: DogeModule) {
        kind = 0
        dependency = module
    }

    constructor(module: DogeModule, analyticsApiProvider: c_2<*>) {
        kind = 1
        dependency = analyticsApiProvider
    }

    override fun get(): Any {
        when (kind) {
            0 -> return DbDogeWalletMapper()
            else -> {
                // The cast is unchecked, so a provider yielding anything but an AlertRelayApi
                // throws ClassCastException here.
                val analyticsApi = (dependency as c_2<*>).get() as AlertRelayApi
                return TokenRepositoryBridge(analyticsApi)
            }
        }
    }
}
