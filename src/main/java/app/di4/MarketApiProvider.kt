package app.di4

import St.E_2
import app.adapters.CryptoMath
import coins.api2.CoinsApi

class MarketApiProvider(val module: CryptoMath,
                        val retrofitProvider: javax.inject.Provider<E_2>) : javax.inject.Provider {
    /**
     * Each call fetches a fresh E_2 and asks it for a CoinsApi.
     */
    override fun get(): CoinsApi = retrofitProvider.get()
        .b(CoinsApi::class.java)
}
