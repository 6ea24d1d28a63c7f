package exchange

import app.exchange.jalveno.QuoteEntity
import app.wallet10.Wallet
import chain.WalletIdMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import result.EvmResult
import swap.EthTransactionSigner
import swap.SendDataMapper
import swap.SendExchangeInteractor
import swap.SubmitTransactionStep
import swap.sendTransactionCoroutine
import swap.sendTransactionDispatchCoroutine
import java.math.BigInteger

/**
 * The DEX swap's send once the account's address is known (swap.SendExchangeMapper): the key and the address's next
 * nonce on the wallet's chain sign the quote's transaction (EthTransactionSigner), which is broadcast, kept under the
 * wallet's id (SubmitTransactionStep) and its receipt posted to the backend (SendDataMapper); the result is the
 * transaction's hash, or the error that stopped it.
 */
class SendExchangeStep(
    private val interactor: SendExchangeInteractor,
    private val quote: QuoteEntity,
    private val fromWallet: Wallet,
) : Function<String, Single<EvmResult<*>>> {

    override fun apply(address: String): Single<EvmResult<*>> =
        Single.zip(
            rxSingle { interactor.sendTransactionCoroutine() as String },
            rxSingle { interactor.sendTransactionDispatchCoroutine(fromWallet, address) as BigInteger },
            Single.just(address),
            EthTransactionSigner(interactor, quote, fromWallet),
        ).flatMap { receipt ->
            rxSingle<EvmResult<*>> {
                val hash = interactor.evmGateway.sendRawTransaction(receipt.rawTx, WalletIdMapper.chainIdOf(fromWallet))
                SubmitTransactionStep(interactor, receipt, fromWallet).execute()
                EvmResult.EvmSuccess(hash)
            }.flatMap(SendDataMapper(receipt, interactor))
        }.onErrorReturn { EvmResult.EvmFailure<Any>(it) }
}
