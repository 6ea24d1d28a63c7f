/*
 * Creates the CoinsApi service from a freshly requested Retrofit on every get() call.
 */
package app.di4

import retrofit2.Retrofit as E_2
import coins.api2.CoinsApi

class MarketApiProvider(val module: Any?,
                        val retrofitProvider: javax.inject.Provider<E_2>) : javax.inject.Provider<CoinsApi> {
    override fun get(): CoinsApi = retrofitProvider.get()
        .create(CoinsApi::class.java)
}
