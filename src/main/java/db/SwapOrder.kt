package db

import java.math.BigDecimal

/**
 * feeAmount, totalAmount and hashTo are nullable, so readers must handle orders that lack them.
 */
class SwapOrder(
    val timestamp: Int,
    val id: Long,
    val orderId: String,
    val hashFrom: String,
    val hashTo: String?,
    val orderStatus: String,
    val assetIdFrom: String,
    val assetIdTo: String,
    val rate: String,
    val walletIdFrom: String,
    val walletIdTo: String,
    val feeAmount: BigDecimal?,
    val totalAmount: BigDecimal?
)
