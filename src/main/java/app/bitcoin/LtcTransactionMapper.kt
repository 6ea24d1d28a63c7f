/*
 * Copies a stored Litecoin transaction into the shared TransactionDto row, field by field, so it
 * can be saved like the other coins' history.
 */
package app.bitcoin

import app.transaction.TransactionDto

/** A Litecoin transaction as the gateway stores it (app.litecoin.data.LtcDataGateway.saveTransactions). */
object LtcTransactionMapper {
    /**
     * Static so Java callers can use it. Every field maps one to one except rawTxModel, which is
     * always null.
     */
    @JvmStatic
    fun map(transaction: LtcTransaction): TransactionDto = TransactionDto(
        hash = transaction.hash,
        value = transaction.value,
        date = transaction.timestamp,
        addressFrom = transaction.addressFrom,
        addressTo = transaction.addressTo,
        addressType = transaction.addressType,
        fee = transaction.fee,
        rawTxModel = null,
        confirmations = transaction.confirmations,
        type = transaction.type,
        walletId = transaction.walletId,
    )
}
