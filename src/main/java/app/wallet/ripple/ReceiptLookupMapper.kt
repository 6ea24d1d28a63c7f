/*
 * Takes a broadcast hash string and returns an Optional holding a copy of the captured receipt
 * carrying that hash.
 */
package app.wallet.ripple

import app.common.Optional
import app.transfer.TxReceipt
import io.reactivex.rxjava3.functions.Function

class ReceiptLookupMapper(private val receipt: TxReceipt) : Function<String, Optional<TxReceipt>> {

    override fun apply(t: String): Optional<TxReceipt> =
        Optional(TxReceipt.withHash(receipt, t))
}
