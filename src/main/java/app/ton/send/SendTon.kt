package app.ton.send

import app.exchange4.SendState
import app.transfer.TxReceipt
import org.ton.lite.client.LiteClient
import wallet.data2.WalletDataSource

/**
 * Holds the TON gateway, the send state and the lite client shared by the TON send (AltModelProvider builds it).
 */
class SendTon(
    val tonGateway: WalletDataSource,
    val sendRepository: SendState,
    val liteClient: LiteClient,
) {
    /** Broadcasts the receipt's signed transaction and gives its hash (app.exchange.CallbackDispatcher kind 4). */
    suspend fun awaitConfirmation(receipt: TxReceipt): String = tonGateway.sendTransaction(receipt.rawTx, null)

    /** [awaitConfirmation] under the name app.wallet5.WalletHelper kind 2 broadcasts a receipt by. */
    suspend fun save(receipt: TxReceipt): String = awaitConfirmation(receipt)
}
