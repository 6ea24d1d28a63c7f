package app.ripple.data

import app.ripple.RippleTransactionEntity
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
        // Without asset info no transactions are returned, even if the database holds some.
        val token = info.value ?: return listOf()

        // With no market price the fiat rate is multiplied by zero, so every fiat amount becomes
        // zero.
        val fiatValue = fiat.rate.multiply(marketStat.value?.price ?: BigDecimal.ZERO)

        val decimals = token.decimals
        val txs = dbTxs.map { item ->
            RippleTransferTransaction(
                amount = item.amount,
                fee = item.fee,
                decimal = decimals,
                tag = (item.destinationTag?.toString() ?: "--"),
                txId = item.txHash,
                network = token.network,
                fiatCode = fiat.code,
                fiatAmount = BigDecimal(item.amount).movePointLeft(decimals).multiply(fiatValue),
                date = item.timeStamp,
                from = item.from,
                to = item.to,
                fiatFee = BigDecimal(item.fee).movePointLeft(decimals).multiply(fiatValue),
                status = BigInteger.TEN.takeIf { item.applied } ?: BigInteger.ZERO,
                fiatSymbol = fiat.symbol,
                transferType = TransactionType.fromStatus(item.status),
                walletId = item.assetId,
                name = token.name ?: "",
                symbol = token.symbol ?: "",
                shortName = token.shortName,
                assetId = item.coinId
            )
        }
        return txs
    }
}
