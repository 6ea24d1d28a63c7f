/*
 * Looks up stored rows by hash and, when any exist, builds a transaction through the mapper using
 * the current coin, its price and the fiat currency, returning an Optional.
 */
package app.litecoin.data

import app.common.Optional
import app.bitcoin.LtcTransaction
import app.litecoin.mapper.LtcTransactionMapper as TransactionFactory
import kotlinx.coroutines.reactive.awaitFirst

class LtcTransactionFetch(
    private val gateway: LtcDataGateway,
    private val hash: String,
) {
    suspend operator fun invoke(): Optional<LtcTransaction> {
        var transaction: LtcTransaction? = null
        @Suppress("UNCHECKED_CAST")
        val dbTransactions = gateway.transactionDao.findByHash(hash) as List<app.db.ltc.DbLtcTransactionEntity>

        // Coin, price and currency are fetched only when the hash matches at least one row;
        // otherwise an empty Optional returns.
        if (dbTransactions.isNotEmpty()) {
            // No coin gives an empty result even when rows matched.
            val asset = gateway.fetchCoins().value ?: return Optional(null)
            // Takes the first price list emitted; an empty list passes a null price to the mapper.
            val price = gateway.coinStore
                .observeCoinPriceById(asset.id)
                .awaitFirst()
                .firstOrNull()

            val fiatCurrency = gateway.fiatCurrencyGateway.fetchFiatCurrency()

            transaction = TransactionFactory.create(
                dbTransactions = dbTransactions,
                fiatCurrency = fiatCurrency,
                price = price,
                address = asset,
            ).firstOrNull()
        }

        return Optional(transaction)
    }
}
