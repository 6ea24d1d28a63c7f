/*
 * Turns stored transaction entities into display transactions with fiat values, using the current
 * USD price, the asset info and the chosen fiat currency. The asset info is required; the price
 * may be absent.
 */
package solana.data

import java.math.BigDecimal
import app.transaction4.IntegerAmountTransaction
import solana.SolanaTransactionEntity
import currency.FiatCurrency
import db.AssetInfo
import db.AssetPrice
import transaction.TransactionType
import common.Optional

internal class ObserveTransactionsJob(private val gateway: SolanaDataGateway) {

    operator fun invoke(
        prices: Pair<Optional<AssetPrice>, Optional<AssetInfo>>,
        fiatCurrency: FiatCurrency,
        dbTxs: List<SolanaTransactionEntity>
    ): List<IntegerAmountTransaction> {
        val usdPrice = prices.first
        val assetOption = prices.second
        // Without asset info there are no decimals or names to use, so the whole result is an
        // empty list.
        val asset = assetOption.value ?: return emptyList()

        val mapper = gateway.mapper
        // A missing price counts as zero, so fiat amounts come out as zero instead of failing.
        val usdPriceValue = usdPrice.value?.price ?: BigDecimal.ZERO
        val rate = fiatCurrency.rate * usdPriceValue
        val decimals = asset.decimals
        val negScale = -decimals

        return dbTxs.map { tx ->
            val fiatAmount = (BigDecimal(tx.value)).scaleByPowerOfTen(negScale) * rate
            val fiatFee = (BigDecimal(tx.fee)).scaleByPowerOfTen(negScale) * rate
            val txType = TransactionType.fromCode(tx.txType)
            IntegerAmountTransaction(
                asset.decimals,
                tx.date,
                tx.transactionHash,
                asset.shortName,
                fiatCurrency.code,
                fiatCurrency.symbol,
                tx.addressFrom,
                tx.addressTo,
                tx.walletId,
                asset.darkLogo ?: "",
                asset.lightLogo ?: "",
                asset.name,
                asset.id,
                fiatAmount,
                fiatFee,
                tx.value,
                tx.fee,
                tx.confirmations,
                txType
            )
        }
    }
}
