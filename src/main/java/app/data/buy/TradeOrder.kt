/*
 * Holds one buy order's details as a set of values that never change; @JvmField exposes each
 * property to Java callers as a plain public field instead of a getter.
 */
package app.data.buy

import java.math.BigDecimal

/**
 * Only fiatAmount, cryptoAmount and fee may be null.
 */
class TradeOrder(
    @JvmField
    val type: Int,
    @JvmField
    val orderId: String,
    @JvmField
    val createdAt: Long,
    @JvmField
    val providerPage: String,
    @JvmField
    val status: String,
    @JvmField
    val provider: String,
    @JvmField
    val fiatAmount: BigDecimal?,
    @JvmField
    val cryptoAmount: BigDecimal?,
    @JvmField
    val fiatPurchaseSymbol: String,
    @JvmField
    val fiatPurchaseName: String,
    @JvmField
    val fee: BigDecimal?,
    @JvmField
    val fiatSymbol: String,
    @JvmField
    val fiatIconDark: String,
    @JvmField
    val fiatIconLight: String,
    @JvmField
    val assetId: String,
    @JvmField
    val walletId: String,
)
