package app.mapper

import app.media.ImageUrls
import common.Optional
import db.AssetInfo
import db.SwapOrder
import storage.AppStorage
import transactions.DetailedTransaction
import transactions.OrderType
import transactions.TradeLeg
import java.math.BigDecimal
import java.util.ArrayList

class OrderMapper(private val braviVikMapper: AppStorage) {
    /**
     * Each order's statusId must be a key of OrderType.byIdentifier; an unknown status makes the
     * !! throw.
     */
    fun mapOrders(
        assets: List<AssetInfo>,
        orders: List<SwapOrder>,
    ): ArrayList<DetailedTransaction> {
        // Output keeps the order and size of the input orders; an empty list gives an empty
        // result.
        return ArrayList<DetailedTransaction>().apply {
            orders.forEach { order ->
                val from = assets.first { it.id == order.fromAssetId }
                val fromAssetModel = braviVikMapper.toAssetModel(from)

                // Same rule as the source asset: a missing toAssetId throws and aborts the list.
                val to = assets.first { it.id == order.toAssetId }
                val toAssetModel = braviVikMapper.toAssetModel(to)

                // Fiat prices are left at zero and the top-level image URLs at null, so only
                // amounts, names and logos come from the order and its assets.
                add(
                    DetailedTransaction(
                        order.timestamp,
                        order.id,
                        ImageUrls(null, null),
                        TradeLeg(
                            amount = order.fromAmount,
                            fiatPrice = BigDecimal.ZERO,
                            assetName = fromAssetModel.shortName,
                            urls = fromAssetModel.getLogos(),
                            fullImageUrl = Optional(order.fromImageUrl),
                            baseId = fromAssetModel.identifier,
                            cellBytes = fromAssetModel.toCellBytes(),
                        ),
                        TradeLeg(
                            amount = order.toAmount,
                            fiatPrice = BigDecimal.ZERO,
                            assetName = toAssetModel.shortName,
                            urls = toAssetModel.getLogos(),
                            fullImageUrl = Optional(order.toImageUrl),
                            baseId = toAssetModel.identifier,
                            cellBytes = toAssetModel.toCellBytes(),
                        ),
                        order.note,
                        OrderType.byIdentifier[order.statusId]!!,
                    ),
                )
            }
        }
    }
}
