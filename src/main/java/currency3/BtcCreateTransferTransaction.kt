package currency3

import gateway.BitcoinGateway
import app.bitcoin.BitcoinGateway2
import usecase.BaseTransferCriteria

/**
 * Holds both gateways for the transfer steps; 13 is passed to the base class.
 */
class BtcCreateTransferTransaction(val bitcoinGateway: BitcoinGateway, val bitcoinModernGateway: BitcoinGateway2) : BaseTransferCriteria(13) {
    /** Broadcasts [receipt]'s signed transaction and gives its hash (app.navigation.ActionHandler's last kind puts it on the receipt). */
    suspend fun process(receipt: app.transfer.TxReceipt): String = bitcoinModernGateway.sendTransaction(receipt.rawTx, null)

    /** The sending wallet's spendable outputs, as the send router (app.text.CriteriaRouter) loads them before building. */
    val unspentRepository: BtcUnspentRepository get() = BtcUnspentRepository(bitcoinModernGateway)
}
