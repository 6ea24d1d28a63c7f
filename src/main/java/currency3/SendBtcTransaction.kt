package currency3

import app.bitcoin.BitcoinGateway2
import app.storage.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wallet.bitcoin2.BitcoinTxReceipt
import wallet.bitcoin2.BtcWallet
import java.math.BigDecimal

/**
 * The Bitcoin send: takes the change address, selects and signs the wallet's available outputs
 * into a payment of [invoke]'s amount plus change, broadcasts it and returns the receipt with the
 * transaction id the node gave.
 */
class SendBtcTransaction(
    val bitcoinModernGateway: BitcoinGateway2,
    val settings: SettingsStore,
) {
    /** [amount] in BTC, [fee] in satoshi. */
    suspend operator fun invoke(amount: BigDecimal, fee: BigDecimal, receiveAddress: String, wallet: BtcWallet): BitcoinTxReceipt {
        val changeAddress = SendBtcTransactionBroadcastStep(this, wallet)()
        val receipt = withContext(Dispatchers.Default) {
            BtcSendTransactionBuilder(null, this@SendBtcTransaction)(amount, fee, receiveAddress, wallet, changeAddress)
        }
        receipt.hash8 = SendBtcTransactionFinalizeStep(this, receipt)()
        return receipt
    }
}
