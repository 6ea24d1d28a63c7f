/*
 * Converts a transactions response into Solana transfer models for one wallet. A relevant
 * transaction with a nonzero transfer operation yields at most one native or token transfer, typed
 * as failed, send or receive relative to the wallet address. The first nonzero fee operation, if
 * there is one, supplies the fee value.
 */
package app.transaction.mapping

import app.responses.TransactionsResponse
import app.transaction4.SolanaWallet
import app.transactions.TransactionType
import java.math.BigInteger
import solana.data.SolanaTransfer

object TransactionMapper {

    fun toTransactionModels(from: TransactionsResponse, wallet: SolanaWallet): ArrayList<SolanaTransfer> {
        val transferList = ArrayList<SolanaTransfer>()
        from.transactions.filter { it.isRelevant }.forEach { transactionResponse ->
            val operations = transactionResponse.operations
            val feeTransfer = operations.firstOrNull { it.amount != BigInteger.ZERO && it.type == "pay_tx_fees" }
            // A transaction with no nonzero transfer operation is skipped, and any later matching
            // operations are ignored.
            val operation = operations.firstOrNull { it.amount != BigInteger.ZERO && it.type == "transfer" } ?: return@forEach

            // Timestamps are multiplied by 1000, so they are taken as seconds and stored as
            // milliseconds: 1,000 becomes 1,000,000. A missing timestamp falls back to the current
            // time.
            val timestamp = operation.timestamp?.times(1000) ?: System.currentTimeMillis()
            val contractAddress = operation.contractAddress
            val address = wallet.address
            val assetId = wallet.assetId

            // An empty or missing contract address marks a native transfer, and anything else is a
            // token transfer.
            if (contractAddress.isNullOrEmpty()) {
                // Failure is checked before direction, and a successful operation that involves
                // neither the sender nor the recipient side of the wallet is dropped.
                val type = when {
                    operation.status != "Successful" -> TransactionType.FAILED
                    operation.to == address -> TransactionType.RECEIVE
                    operation.from == address -> TransactionType.SEND
                    else -> return@forEach
                }
                transferList.add(SolanaTransfer.NativeTransfer(
                    transactionHash = transactionResponse.id.orEmpty(),
                    timestamp = timestamp,
                    addressFrom = operation.from.orEmpty(),
                    addressTo = operation.to.orEmpty(),
                    fee = BigInteger.TEN,
                    type = type,
                    amount = operation.amount ?: BigInteger.ZERO,
                    feeValue = feeTransfer?.amount ?: BigInteger.ZERO,
                    assetId = assetId,
                    walletId = wallet.id,
                ))
            } else {
                // Token transfers are never dropped: any successful one not sent from the wallet
                // counts as received.
                val type = when {
                    operation.status != "Successful" -> TransactionType.FAILED
                    operation.from == address -> TransactionType.SEND
                    else -> TransactionType.RECEIVE
                }
                transferList.add(SolanaTransfer.TokenTransfer(
                    transactionHash = transactionResponse.id.orEmpty(),
                    timestamp = timestamp,
                    addressFrom = if (type == TransactionType.SEND) address else operation.from.orEmpty(),
                    addressTo = if (type == TransactionType.RECEIVE) address else operation.to.orEmpty(),
                    fee = BigInteger.TEN,
                    type = type,
                    amount = operation.amount ?: BigInteger.ZERO,
                    feeValue = feeTransfer?.amount ?: BigInteger.ZERO,
                    contractAddress = contractAddress,
                    assetId = assetId,
                ))
            }
        }
        return transferList
    }
}
