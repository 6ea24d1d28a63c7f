/*
 * Serves three values from one untyped dependency, chosen by id: id 0 gives the application
 * Context of the App in a Holder, id 1 wraps the AlertsApi from a provider in an
 * AppVersionGateway, and any other id creates the DexApi service from a provider's Retrofit.
 */
package app.di4

import quotes.QuoteEntityMapper
import retrofit2.Retrofit as E_2
import alerts.AlertsApi
import android.content.Context
import app.buy.Holder
import app.gateway.AppVersionGateway
import exchanges.DexApi
import io.noone.androidwallet.App

class ContextProvider(val dependency: Any, val id: Int) : javax.inject.Provider<Any> {

    /** The dependency under the name app.di4.SwitchingProvider (kind 1) reads it by (kind 0's Holder). */
    val source: Any get() = dependency

    /**
     * Selects id 2, which falls to the DexApi branch; the mapper is dropped.
     */
    constructor(quoteEntityMapper: QuoteEntityMapper,
                signerProvider: javax.inject.Provider<*>) : this(signerProvider, 2)

    override fun get(): Any {
        when (id) {
            0 -> {
                dependency as Holder
                return provideContext(dependency)
            }
            1 -> {
                dependency as javax.inject.Provider<*>
                return AppVersionGateway(dependency.get() as AlertsApi)
            }
            else -> {
                dependency as javax.inject.Provider<*>
                return (dependency.get() as E_2).create(DexApi::class.java) as DexApi
            }
        }
    }
    companion object {

        /**
         * Static on the JVM so it can be called without an instance; the cast throws
         * ClassCastException if the holder's value is not an App.
         */
        @JvmStatic
        fun provideContext(holder: Holder): Context {
            return (holder.value as App).applicationContext
        }
    }
}
