/*
 * Turns stored swap orders into DetailedTransaction objects, pairing each order with its source
 * and destination assets, which are looked up by id in the given asset list. Each asset row goes
 * through braviVikMapper.toAsset, and the result supplies the leg's short name, logos and
 * identifier. The output keeps the order of the input orders, and an empty order list gives an
 * empty result.
 */
package app.mapper

import app.media.ImageUrls
import common.Optional
import db.AssetInfo
import db.SwapOrder
import storage.AppStorage
import app.transaction.DetailedTransaction
import transactions.OrderType
import transactions.TradeLeg
import java.math.BigDecimal
import java.util.ArrayList

class OrderMapper(private val braviVikMapper: AppStorage) {
    /**
     * Each order's status must be a key of OrderType.byIdentifier; an unknown status makes the
     * !! throw.
     */
    fun mapOrders(
        assets: List<AssetInfo>,
        orders: List<SwapOrder>,
    ): ArrayList<DetailedTransaction> {
        return ArrayList<DetailedTransaction>().apply {
            // Each lookup scans the whole asset list, so the cost grows with orders times assets.
            // first throws NoSuchElementException when no asset has the order's assetIdFrom, and
            // then the whole call fails.
            orders.forEach { order ->
                val from = assets.first { it.id == order.assetIdFrom }
                val fromAssetModel = braviVikMapper.toAsset(from)

                // Same rule as the source asset: a missing destination asset throws and aborts the list.
                val to = assets.first { it.id == order.assetIdTo }
                val toAssetModel = braviVikMapper.toAsset(to)

                // Missing amounts become zero, and fees are always zero. The transaction carries
                // empty ImageUrls, and each hash is wrapped in Optional whatever its value.
                add(
                    DetailedTransaction(
                        order.timestamp,
                        order.orderId,
                        ImageUrls(null, null),
                        TradeLeg(
                            amount = order.amountFrom ?: BigDecimal.ZERO,
                            fee = BigDecimal.ZERO,
                            symbol = fromAssetModel.shortName,
                            assetImage = fromAssetModel.getLogos(),
                            hash = Optional(order.hashFrom),
                            icon = fromAssetModel.identifier,
                            asset = order.walletIdFrom,
                        ),
                        TradeLeg(
                            amount = order.amountTo ?: BigDecimal.ZERO,
                            fee = BigDecimal.ZERO,
                            symbol = toAssetModel.shortName,
                            assetImage = toAssetModel.getLogos(),
                            hash = Optional(order.hashTo),
                            icon = toAssetModel.identifier,
                            asset = order.walletIdTo,
                        ),
                        order.rate,
                        OrderType.byIdentifier[order.orderStatus]!!,
                    ),
                )
            }
        }
    }
}
