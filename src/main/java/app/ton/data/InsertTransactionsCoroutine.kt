/*
 * Converts fetched models into TransactionRecord rows, each stamped with the wallet's current
 * seqno, and stores them all in one keyStore.insert call. Direction comes from comparing the raw
 * from and to addresses with formatAddress().
 */
package app.ton.data

import app.transaction.model.TransactionDataModel
import app.wallet.model4.TransactionRecord
import app.transaction.model.TransactionType

suspend fun TonDataGateway.insertTransactions(transactions: List<TransactionDataModel>) {
    val seq = tonWallet.getSeqNo()
    val me  = formatAddress()
    val mapped = transactions.map { tx ->

        val from = tx.addressFrom
        val to   = tx.addressTo

        // The sender test runs first, so a self-transfer whose from and to both equal the wallet's
        // address is recorded as SEND. Only the type's code is kept.
        val txTypeCode = when {
            from == me -> TransactionType.SEND
            to   == me -> TransactionType.RECEIVE
            else       -> TransactionType.UNKNOWN
        }.code

        var l: String
        var r = from
        try {
            // Both addresses in user-friendly form; if parsing fails the receiver stays as raw text
            l = AddressEncoder.parse(to).encode(true)
            r = AddressEncoder.parse(from).encode(true)
        } catch (_: Exception) {
            // A parse failure on either address leaves both fields raw, because r still holds from
            // and l is reset to to.
            l = to
        }
        TransactionRecord(
            seqNo          = seq,
            transactionHash= tx.hash,
            value          = tx.amount,
            timestamp      = tx.timestamp,
            addressFrom    = r,
            addressTo      = l,
            fee            = tx.fee,
            failed         = tx.isConfirmed,
            confirmations  = txTypeCode,
            walletId       = tx.walletId
        )
    }

    keyStore.insert(
        mapped
    )
}
