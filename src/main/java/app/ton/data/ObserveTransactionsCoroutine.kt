/*
 * Turns stored TransactionRecord rows into TonTransaction display items by adding fiat values and
 * asset metadata. The asset price and asset info arrive as a pair of Optionals. With no asset info
 * the result is empty, and a missing price makes every fiat value zero. Amounts and fees are
 * scaled down from base units by the asset's decimals and then multiplied by the combined rate.
 */
package app.ton.data

import db.AssetInfo
import db.AssetPrice
import app.ton2.TonTransaction
import app.transaction.model.TransactionType
import app.wallet.model4.TransactionRecord
import app.fiat.FiatCurrency
import app.wallet10.Optional
import java.math.BigDecimal
import java.math.BigInteger

fun TonDataGateway.observeTransactions(
    data: Pair<Optional<AssetPrice>, Optional<AssetInfo>>,
    selectedCurrency: FiatCurrency,
    nodes: List<TransactionRecord>
): List<TonTransaction> {
    val assetRateDbNode = data.first
    val assetInfoDbNode = data.second
    val assetInfo = assetInfoDbNode.value ?: return emptyList()

    val rate = assetRateDbNode.value?.price ?: BigDecimal.ZERO
    // The combined rate is the currency's rate times the asset price, so 2 × 1.5 gives 3.
    val exchangeRate=selectedCurrency.rate *rate

    val symbol = assetInfo.shortName ?: ""
    val name   = assetInfo.name      ?: ""

    return nodes.map { tx ->
        val amount = BigDecimal(tx.value)
            .scaleByPowerOfTen(-assetInfo.decimals)
            .multiply(exchangeRate)
        val fee    = BigDecimal(tx.fee)
            .scaleByPowerOfTen(-assetInfo.decimals)
            .multiply(exchangeRate)
        val type   = TransactionType.fromCode(tx.confirmations)
        TonTransaction(
            value = tx.value,
            fee = tx.fee,
            decimals = assetInfo.decimals,
            hash = tx.transactionHash,
            coinShortName = symbol,
            selectedFiatName = selectedCurrency.code,
            selectedFiatValue = amount,
            date = tx.timestamp,
            addressFrom = tx.addressFrom,
            addressTo = tx.addressTo,
            feeFiat = fee,
            confirmations = if(tx.failed) BigInteger.TEN else BigInteger.ZERO,
            selectedFiatSymbol = selectedCurrency.symbol,
            type = type,
            walletId = tx.walletId,
            darkIconUrl = assetInfo.darkLogo ?: "",
            lightIconUrl = assetInfo.lightLogo ?: "",
            blockchain = name,
            assetId = assetInfo.id
        )
    }
}
