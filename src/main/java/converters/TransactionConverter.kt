package converters

import app.transaction.TransactionDto
import app.wallet.model5.Transaction

/**
 * Turns a fetched transaction into the stored transaction row the history's item mapper reads (app.exchange.ExchangeHandler
 * kind 2), field for field as app.bitcoin.gateway.InsertTransactionsAction stores them; the chain id, which that step reads
 * from the gateway, keeps the row's default.
 */
object TransactionConverter {
    fun toTransaction(dto: TransactionDto): Transaction = Transaction(
        dto.hash, 0, dto.addressType.value, dto.value, dto.date, dto.addressFrom, dto.addressTo,
        dto.fee, dto.rawTxModel, dto.confirmations, dto.type.code, dto.walletId
    )
}
