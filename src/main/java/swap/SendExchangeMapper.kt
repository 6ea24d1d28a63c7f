/*
 * On a successful wallet result, fetches the account address through a coroutine and continues
 * into SendExchangeStep with the quote and wallet. The success value itself is not read. A failure
 * becomes an EvmFailure carrying the same error.
 */
package swap

import app.exchange.jalveno.QuoteEntity
import app.wallet10.Wallet
import exchange.SendExchangeStep
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult

class SendExchangeMapper<T, R>(
    private val interactor: SendExchangeInteractor,
    private val quote: QuoteEntity,
    private val fromWallet: Wallet
) : io.reactivex.rxjava3.functions.Function<EvmResult<*>, Single<EvmResult<*>>> {

    override fun apply(wallet: EvmResult<*>): Single<EvmResult<*>> = when (wallet) {
        is EvmResult.EvmSuccess -> {
            // rxSingle starts the suspend call only when subscribed.
            val address = rxSingle { interactor.accountRepository.getAddress() }
            address.flatMap(SendExchangeStep(interactor, quote, fromWallet))
        }

        is EvmResult.EvmFailure -> Single.just(EvmResult.EvmFailure<Any>(wallet.error))
    }
}
