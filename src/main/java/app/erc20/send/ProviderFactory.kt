/*
 * Builds one dependency per call, chosen by selector. 0 assembles SendDependencies2 from a
 * SendState and an EvmDataGateway. 1 creates the PriceAlertApi service from Retrofit, and any
 * other value creates the AlertRelayApi service. Only selector 0 reads delegate.
 */
package app.erc20.send

import app.exchange4.SendState
import app.evm.data.EvmDataGateway as WalletDao
import app.miroto.PriceAlertApi
import dagger.internal.Factory
import javax.inject.Provider
import relay.AlertRelayApi
import retrofit2.Retrofit

class ProviderFactory(private val delegate: Any, private val target: Provider<*>, private val selector: Int)
    : Factory<Any> {

    /**
     * The argument order is swapped: the first parameter becomes target and the second becomes
     * delegate.
     */
    constructor(target: Provider<*>, delegate: Provider<*>) : this(delegate, target, 0)


    override fun get(): Any {

        return when (selector) {

            0 -> {

                val sendRepository = target.get() as SendState
                val evmGateway = (delegate as Provider<*>).get() as WalletDao

                SendDependencies2(
                    sendRepository,
                    evmGateway)
            }

            1 -> {

                val retrofit = target.get() as Retrofit
                retrofit.create(PriceAlertApi::class.java)
            }

            else -> {

                val retrofit = target.get() as Retrofit
                retrofit.create(AlertRelayApi::class.java)
            }

        }

    }

}
