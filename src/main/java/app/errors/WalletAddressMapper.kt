package app.errors

import result.EvmResult
import app.transfer.TxReceipt
import io.reactivex.rxjava3.functions.Function

class WalletAddressMapper<T, R>(
    private val wallet: TxReceipt,
) : Function<T, R> {
    /**
     * The id must be a String, or the cast throws ClassCastException; R must accept an EvmSuccess.
     */
    override fun apply(txId: T): R = (EvmResult.EvmSuccess(wallet.withHash(txId as String)) as R)
}
