/*
 * Hands out Retrofit-created API services and picks the interface by switchId: 0 builds the LtcApi
 * client and any other value builds an EvmProxyApi. delegate must supply the Retrofit instance.
 */
package app.di12

import javax.inject.Provider as c_2
import retrofit2.Retrofit as E_2
import javax.inject.Provider as a_2
import app.api.evm.EvmProxyApi
import app.ltc.api.LtcApi as ApiClient

class ApiServiceProvider(
    @JvmField val module: Any,
    @JvmField val delegate: a_2<*>,
    @JvmField val switchId: Int,
) : c_2<Any> {

    /**
     * Each call asks delegate for Retrofit and creates a new service proxy; nothing is cached
     * here.
     */
    override fun get(): Any = when (switchId) {
        0 -> {
            val factory = delegate.get() as E_2
            val rawServiceClass = ApiClient::class.java

            factory.create(rawServiceClass) as ApiClient
        }
        else -> {
            val factory = delegate.get() as E_2
            val rawServiceClass = EvmProxyApi::class.java

            factory.create(rawServiceClass) as EvmProxyApi
        }
    }
}
