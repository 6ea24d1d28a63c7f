/*
 * Records a Cardano transfer. It combines the asset id, a USD rate and the user id with the
 * receipt's amount, transaction bytes and receiver address into a TransferRequest, and returns the
 * Single from the Cardano API call.
 */
package app.gateway

import app.ada.CardanoTxReceipt
import app.ada.addressTo
import app.ada.amount
import bits.HexCodec
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import java.math.BigDecimal
import java.util.ArrayList
import transfer.TransferRequest

class SendRequestBuilder(
    val sendDetails: CardanoTxReceipt,
    val client: TxReceiptProcessor,
    val inputs: ArrayList<Any>,
    val outputs: ArrayList<Any>,
) : Function3<Any, Any, Any, Single<*>> {
    override fun apply(
        assetIdValue: Any,
        amount: Any,
        userIdValue: Any,
    ): Single<*> {
        val assetId = assetIdValue as String
        val value = amount as BigDecimal
        val userId = userIdValue as String
        // The USD value is the receipt amount times the second input. For example, 10 units at a
        // rate of 0.4 give 4.0.
        val usdIn = value * sendDetails.amount
        val api = client.cardanoApi
        val requestInput = sendDetails.transaction
        // first() throws NoSuchElementException when the transaction has no items, and the first
        // item's symbol is used as the blockchain.
        val blockchain = requestInput.items.first().symbol
        val txId = HexCodec.encode(requestInput.bytes())
        val txHash = HexCodec.encode(requestInput.bytes())
        val address = sendDetails.addressTo
        // The details pair the hex-encoded hash and the receiver address with the caller's input
        // and output lists.
        val details = TransferRequest.Details(txHash, address, inputs, outputs)
        // The receipt's priority is converted to the API's fee level model.
        val feeLevel = TxReceiptProcessor.toTransactionModel(sendDetails.priority)
        return api.sendTransaction(userId,
            TransferRequest(
                sendDetails.amount,
                usdIn,
                assetId,
                blockchain,
                sendDetails.addressTo,
                txId,
                details,
                feeLevel
            ))
    }
}
