/*
 * Dagger factory whose get() branches on kind. For 0 and 1 it casts source to a module type and
 * builds a fresh mapper. For any other value it treats source as a Factory that yields a Retrofit
 * and creates the TronProxyApi client from it.
 */
package providers

import dagger.internal.Factory
import transaction.TransactionModule
import fee.FeeViewModel
import cardano.CardanoWallet
import app.mapping.TokenTransactionMapper
import walletmapping.WalletMapper
import app.proxy.api.TronProxyApi
import retrofit2.Retrofit

// kind selects which of the bindings this shared factory provides
class ApiServiceProvider(
        private val source: Any,
        private val kind: Int,
) : Factory<Any> {

    /**
     * This constructor always sets kind to 2, so get() takes the Retrofit branch with
     * sourceProvider as source.
     */
    constructor(moduleInstance: TransactionModule, sourceProvider: Factory<*>) : this(sourceProvider, 2)

    override fun get(): Any {

        return when (kind) {
            0 -> (source as CardanoWallet).run {
                TokenTransactionMapper()
            }
            1 -> (source as FeeViewModel).run {
                WalletMapper()
            }
            else -> {
                val retrofit = (source as Factory<*>).get() as Retrofit
                retrofit.create(TronProxyApi::class.java)
            }
        }
    }
}
