package db

import java.math.BigDecimal

/**
 * amountFrom, amountTo and hashTo are nullable, so readers must handle orders that lack them.
 */
class SwapOrder(
    @JvmField val credentialId: Int,
    @JvmField val timestamp: Long,
    @JvmField val orderId: String,
    @JvmField val hashFrom: String,
    @JvmField val hashTo: String?,
    @JvmField val orderStatus: String,
    @JvmField val assetIdFrom: String,
    @JvmField val assetIdTo: String,
    @JvmField val rate: String,
    @JvmField val walletIdFrom: String,
    @JvmField val walletIdTo: String,
    @JvmField val amountFrom: BigDecimal?,
    @JvmField val amountTo: BigDecimal?
)
