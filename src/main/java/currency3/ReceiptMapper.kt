package currency3

import app.transfer.TxReceipt
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

/** Pairs the fee fetched for [receipt]'s raw transaction back with the receipt. */
class ReceiptMapper(private val receipt: TxReceipt) : Function<BigDecimal, Pair<TxReceipt, BigDecimal>> {
    override fun apply(fee: BigDecimal): Pair<TxReceipt, BigDecimal> = receipt to fee
}
