package app.send.bitcoin

import currency3.SendBtcTransaction
import currency3.SendBtcTransactionFinalizeStep
import io.reactivex.rxjava3.functions.Function
import wallet.bitcoin2.BitcoinTxReceipt

/**
 * The Bitcoin send's last step in the form the first commit's send steps call it (app.meta.SwitchingCallback's
 * receipt branch): broadcasts the built transaction and gives the id the node answers.
 */
suspend fun sendBtcTransactionFinalize(useCase: SendBtcTransaction, receipt: BitcoinTxReceipt): String =
    SendBtcTransactionFinalizeStep(useCase, receipt)()

/** Puts the id the node gave into the receipt and hands the receipt on, as SendBtcTransaction does. */
class ReceiptMapper(private val receipt: BitcoinTxReceipt) : Function<String, BitcoinTxReceipt> {
    override fun apply(hash: String): BitcoinTxReceipt {
        receipt.hash8 = hash
        return receipt
    }
}
