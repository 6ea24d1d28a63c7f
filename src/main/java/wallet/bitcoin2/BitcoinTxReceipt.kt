/*
 * Wraps a sent Bitcoin transaction for the generic Transaction base, adding the raw hex and the
 * spent UTXOs, with a hash that can be reassigned after construction.
 */
package wallet.bitcoin2

import app.transfer.ExchangeMetadata
import app.transfer.SendMetadata
import app.transfer.Transaction
import java.math.BigDecimal

class BitcoinTxReceipt(
    val addressFrom: String,
    val addressTo: String,
    hash: String,
    amount: BigDecimal,
    val usdAmount: BigDecimal,
    val rawTx: String,
    wallet: BtcWallet,
    val utxoList: List<address.TxInput>,
    metadata: SendMetadata?
) : Transaction(
    addressFrom,
    addressTo,
    hash,
    amount,
    usdAmount,
    rawTx,
    wallet,
    metadata
) {
    override fun setMetadata(metadata: ExchangeMetadata?) {
        super.setMetadata(metadata)
    }

    /** The transaction id; the broadcast replaces it with the id the node answers. */
    var hash8: String = hash

    /**
     * Returns the mutable hash8, so a later assignment changes what getHash reports.
     */
    override fun getHash(): String = hash8
}
