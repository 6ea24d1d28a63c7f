/*
 * Turns stored ripple transaction entities into display transfer transactions with fiat values,
 * using the asset's price and info and the chosen fiat currency. Without asset info it returns an
 * empty list.
 */
package app.ripple.data

import app.fiat.FiatCurrency
import app.ripple.RippleTransaction as RippleTransactionEntity
import app.transaction.TransactionType
import common.Optional
import db.AssetInfo
import db.AssetPrice
import ripple.RippleTransferTransaction
import java.math.BigDecimal
import java.math.BigInteger

class ObserveTransactionsState {

    suspend operator fun invoke(
        dbTxs: List<RippleTransactionEntity>,
        assetItem: Pair<Optional<AssetPrice>, Optional<AssetInfo?>>,
        fiat: FiatCurrency
    ): List<RippleTransferTransaction> {
        val (marketStat, info) = assetItem
        val token = info.value ?: return listOf()

        // A missing price makes every fiat value zero. For example, a rate of 2 and a price of 0.5
        // give 1 fiat unit per whole coin.
        val fiatValue = fiat.rate.multiply(marketStat.value?.price ?: BigDecimal.ZERO)

        val decimals = token.decimals
        // Amounts and fees are raw integers that are scaled down by the token's decimals before
        // fiat conversion; for example, amount 1500000 with 6 decimals becomes 1.5 coins. An
        // applied transaction maps to TEN, otherwise to ZERO.
        val txs = dbTxs.map { item ->
            RippleTransferTransaction(
                item.amount,
                item.fee,
                decimals,
                (item.destinationTag?.toString() ?: "--"),
                item.txHash,
                token.shortName,
                fiat.code,
                BigDecimal(item.amount).movePointLeft(decimals).multiply(fiatValue),
                item.timeStamp,
                item.from,
                item.to,
                BigDecimal(item.fee).movePointLeft(decimals).multiply(fiatValue),
                BigInteger.TEN.takeIf { item.applied } ?: BigInteger.ZERO,
                fiat.symbol,
                TransactionType.fromCode(item.status),
                item.assetId,
                token.darkLogo ?: "",
                token.lightLogo ?: "",
                token.family,
                item.coinId
            )
        }
        return txs
    }
}
