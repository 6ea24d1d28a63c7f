package wallet.bitcoin2

import app.transfer.ExchangeMetadata
import app.transfer.SendMetadata
import app.transfer.Transaction
import java.math.BigDecimal

/**
 * utxoList holds the outputs spent by rawTx; hash is mutable so it can be set after creation.
 */
data class BitcoinTxReceipt(
    override val addressFrom: String,
    override val addressTo: String,
    override var hash: String,
    override val amount: BigDecimal,
    override val usdAmount: BigDecimal,
    val rawTx: String,
    override val wallet: BtcWallet,
    val utxoList: ArrayList<BtcAddress.BtcTransaction.BtcTxOutput>,
    override var metadata: SendMetadata?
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
    /**
     * Accepts exchange metadata into the SendMetadata-typed field, replacing any earlier value.
     */
    override fun setMetadata(metadata: ExchangeMetadata) {
        this.metadata = metadata
    }
}
