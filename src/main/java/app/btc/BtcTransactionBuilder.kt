package app.btc

import app.btc.wallet.BtcTransferCriteria
import app.transfer.TxReceipt
import app.wallet.sync.WalletActionMapper
import currency3.BtcCreateTransferTransaction
import io.reactivex.rxjava3.functions.Function

/**
 * The Bitcoin send's build step (app.text.CriteriaRouter): from the wallet's change address, WalletActionMapper's
 * Bitcoin kind loads the inputs and builds the signed transfer.
 */
class BtcTransactionBuilder(
    private val useCase: BtcCreateTransferTransaction,
    private val criteria: BtcTransferCriteria,
) : Function<String, TxReceipt> {
    override fun apply(changeAddress: String): TxReceipt =
        WalletActionMapper(2, criteria, useCase).apply(changeAddress) as TxReceipt
}
