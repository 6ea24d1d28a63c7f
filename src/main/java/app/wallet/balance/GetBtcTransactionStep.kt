/*
 * Saves one transaction by copying its fields into a TransactionDto, wrapping it with
 * CollectionUtils.wrapSingleton for the modern gateway's insert, and then returns the same details
 * object so callers can chain on it.
 */
package app.wallet.balance

import app.shimmer.CollectionUtils
import app.transaction.TransactionDto
import wallet.bitcoin2.TransactionDetails

suspend fun getBtcTransactionStep(
    dependencies: BitcoinWalletDependencies,
    transaction: TransactionDetails
): TransactionDetails {
    // Fields map by name, except rawModel, which goes into rawTxModel.
    dependencies.bitcoinModernGateway.insertTransactions(
        CollectionUtils.wrapSingleton(
            TransactionDto(
                hash = transaction.hash,
                value = transaction.value,
                date = transaction.date,
                addressFrom = transaction.addressFrom,
                addressTo = transaction.addressTo,
                addressType = transaction.addressType,
                fee = transaction.fee,
                rawTxModel = transaction.rawModel,
                confirmations = transaction.confirmations,
                type = transaction.type,
                walletId = transaction.walletId
            )
        )
    )
    return transaction
}
