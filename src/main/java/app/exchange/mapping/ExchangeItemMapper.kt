package app.exchange.mapping

import app.asset4.Asset
import app.buy.model.BuyStatus
import app.buy.model.Transaction
import app.data.buy.TradeOrder
import app.di2.CryptoUtils
import app.media.ImageUrls
import db.AssetInfo
import java.math.BigDecimal
import javax.inject.Inject
import storage.AppStorage
import transactions.TransactionType

class ExchangeItemMapper @Inject constructor(val dateTimeMapper: CryptoUtils, val assetsMapper: AppStorage) {

    /** The asset and date mappers under the names the buy-order step reads them by (app.wallet.litecoin.LtcSyncLambdas kind 2). */
    val assetMapper: AppStorage get() = assetsMapper
    val dateParser: CryptoUtils get() = dateTimeMapper

    /**
     * Keeps the order of list and drops every order whose assetId matches no converted AssetInfo.
     * If two assets share an identifier, the first one in braviVik wins.
     */
    fun mapToExchanges(list: List<TradeOrder>, braviVik: List<AssetInfo>): ArrayList<Transaction> {
        // Every AssetInfo is converted once up front, so the per-order lookup below scans the
        // converted list instead of converting again.
        val assets = braviVik.map { assetsMapper.toAsset(it) }
        return ArrayList<Transaction>().apply {
            list.forEach {
                val asset = assets.firstOrNull { asset -> asset.identifier == it.assetId }
                if (asset != null) {
                    mapToExchange(asset, it)?.let { t -> add(t) }
                }
            }
        }
    }

    private fun mapToExchange(
        asset: Asset, it: TradeOrder
    ): Transaction {
        val fiatAsset = ImageUrls(it.fiatIconDark, it.fiatIconLight)

        // The quote symbol is always "$" and the type is always BUY, whatever the order's fiat
        // fields say. The order status becomes a BuyStatus through BuyStatus.parse.
        return Transaction(
            it.orderId,
            it.createdAt,
            TransactionType.BUY,
            ImageUrls(asset.lightLogo, asset.darkLogo),
            fiatAsset,
            "$",
            it.fee ?: BigDecimal.ZERO,
            it.fiatPurchaseName,
            it.fiatPurchaseSymbol,
            it.cryptoAmount ?: BigDecimal.ZERO,
            asset.shortName,
            it.fiatAmount ?: BigDecimal.ZERO,
            it.provider,
            BuyStatus.parse(it.status),
            it.providerPage,
            it.assetId,
            asset.name,
            it.walletId
        )
    }
}
