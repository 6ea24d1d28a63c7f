package app.solana.transfer

import app.transfer.TxReceipt
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/**
 * Broadcasts the raw signed transaction from the receipt and returns its hash on success.
 */
suspend fun tokenTransferContinuation(useCase: TokenTransferUseCase, transaction: TxReceipt): String {
    return useCase.gateway.sendTransaction(transaction.rawTx)
}

/** The broadcast's hash attached to the sent [receipt], as a success result (TokenBalanceMapper). */
class TokenTransferContinuation(private val receipt: TxReceipt) : Function<String, Single<EvmResult<TxReceipt>>> {
    override fun apply(hash: String): Single<EvmResult<TxReceipt>> = Single.just(TokenBalanceMapper(receipt).apply(hash))
}
