package app.di4

import St.E_2
import app.adapters.CryptoMath
import coins.api2.CoinsApi

class MarketApiProvider(val module: CryptoMath,
                        val retrofitProvider: Xn.a_2<E_2>) : J8.c_2 {
    /**
     * Each call fetches a fresh E_2 and asks it for a CoinsApi.
     */
    override fun get(): CoinsApi = retrofitProvider.get()
        .b(CoinsApi::class.java)
}
