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

    /** The send router (app.text.CriteriaRouter) asks this for the change address before building. */
    val unspentRepository: BtcCreateTransferTransaction get() = this

    /** The sending wallet's change address, at the wallet's change index. */
    fun loadUnspent(wallet: wallet.bitcoin2.BtcWallet): io.reactivex.rxjava3.core.Single<String> =
        kotlinx.coroutines.rx3.rxSingle { bitcoinModernGateway.getChangeAddress(wallet.addressType, wallet.inIndex) }
}
