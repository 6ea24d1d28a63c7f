package app.erc20.send

import common.Outcome
import app.transaction3.EthereumTxReceipt
import io.reactivex.rxjava3.functions.Function

class ReceiptHashMapper<T, R>(
    val receipt: EthereumTxReceipt,
) : Function<String, Outcome.Success<EthereumTxReceipt>> {

    /**
     * Mutates the shared receipt in place rather than copying it, so every holder of that receipt
     * sees the new hash.
     */
    override fun apply(hash: String): Outcome.Success<EthereumTxReceipt> {
        receipt.hash = hash
        return Outcome.Success(receipt)
    }

}
