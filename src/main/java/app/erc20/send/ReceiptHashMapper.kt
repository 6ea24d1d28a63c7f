package app.erc20.send

import app.result.Outcome
import app.transaction3.EthereumTxReceipt
import io.reactivex.rxjava3.functions.Function

class ReceiptHashMapper<T, R>(
    val receipt: EthereumTxReceipt,
) : Function<String, Outcome.Success<EthereumTxReceipt>> {

    /**
     * Returns a copy of the receipt carrying the new hash (the receipt's hash is not mutable).
     */
    override fun apply(hash: String): Outcome.Success<EthereumTxReceipt> {
        return Outcome.Success(EthereumTxReceipt.withHash(receipt, hash))
    }

}
