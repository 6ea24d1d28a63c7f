/*
 * Dagger factory that picks one of four bindings by index and casts its untyped dependency to
 * whatever that binding needs. A dependency of the wrong type for the chosen index fails with
 * ClassCastException inside get().
 */
package app.wiring

import android.content.Context
import app.buy.AddressTransactionMapperImpl
import app.buy.Holder
import app.client.ContextClient
import app.di4.ContextProvider
import app.di.DependencyModule
import app.eventmapper.EventMapperModule
import app.fee.FeeEstimatorSource
import dagger.internal.Factory
import app.instance.InstanceProvider
import app.wallet.session.DappBrowserEventMapper
import exchange.provider.EthFeeEstimator

class DependencyProvider(
    @JvmField val dependency: Any?,
    @JvmField val index: Int
) : Factory<Any?> {

    /**
     * This constructor ignores the module and always selects binding 0.
     */
    constructor(module: DependencyModule?, dependency: Factory<*>?) : this(dependency, 0)

    // Creates the binding selected by [index].
    override fun get(): Any {
        when (index) {
            // The dependency factory is invoked and its result checked as a Holder, but only a
            // fresh AddressTransactionMapperImpl is returned.
            0 -> {
                (dependency as Factory<*>).get() as Holder
                return AddressTransactionMapperImpl()
            }
            1 -> {
                // Context is resolved through the provider's holder rather than taken from the
                // factory itself.
                val context: Context = ContextProvider.provideContext((dependency as ContextProvider).dependency as Holder)
                return ContextClient(context)
            }
            2 -> {
                val source = (dependency as InstanceProvider).get() as FeeEstimatorSource
                return EthFeeEstimator(source)
            }
            else -> {
                (dependency as EventMapperModule).javaClass
                // Any index other than 0, 1 or 2 lands here; the dependency is only cast-checked,
                // and the DappBrowserEventMapper value itself is returned.
                return DappBrowserEventMapper
            }
        }
    }
}
