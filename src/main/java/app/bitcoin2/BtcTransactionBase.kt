package app.bitcoin2

import address.TxInput
import app.transaction.TransactionBase
import java.math.BigDecimal

/**
 * A Bitcoin transaction being built for sending: besides the receiver and the amount, the [size] in bytes it is priced
 * at and the unspent outputs it must spend first ([entries]), which the fee update (app.wallet.sync.AmountUpdateCallable)
 * hands to BtcFeeCalculator.calculateTxSize.
 */
open class BtcTransactionBase(
    receiverAddress: String,
    amount: BigDecimal?,
    val size: Int?,
    val entries: List<TxInput>?,
) : TransactionBase(receiverAddress, amount)
