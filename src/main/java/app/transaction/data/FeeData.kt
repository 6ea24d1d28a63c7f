package app.transaction.data

import app.transaction.TransactionBase
import java.math.BigDecimal

/**
 * A sent EVM transaction read back from its signed raw form (app.wallet.sync.DecodeRawTransactionUseCase.decode): its
 * recipient and the amount it moves (in ether). The transaction details put it in the
 * replacement's send state (app.ui.txdetails.DataResultConsumer): the amount, and under [fee] the address the
 * replacement pays again (the state's address).
 */
class FeeData(
    override val receiverAddress: String,
    override val amount: BigDecimal,
) : TransactionBase(receiverAddress, amount) {

    /** The recipient, as the replacement's form takes it (DataResultConsumer's second value). */
    val fee: String get() = receiverAddress
}
