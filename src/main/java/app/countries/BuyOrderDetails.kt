package app.countries

import app.exchange.model.PaymentMethod as PurchasePaymentMethod

/**
 * Transaction is not kept as a property, so it cannot be read back after construction.
 */
class BuyOrderDetails(
    val source: From,
    val target: To,
    // accepted by the constructor but not stored
    transaction: String?,
    val orderId: String,
    val paymentMethod: PurchasePaymentMethod,
    val createdAt: String,
    val updatedAt: String,
    val message: String
) {

    /** The order's creation time, under the name the buy-order step converts it by (app.wallet.litecoin.LtcSyncLambdas kind 2). */
    val timestamp: String get() = createdAt

    /**
     * Amounts are kept as strings exactly as received; the fiat icon and symbol may be absent.
     */
    data class From(
        val currency: String,
        val amount: String,
        val amountUsd: String,
        val fiatPurchaseIcon: String?,
        val fiatPurchaseSymbol: String?
    )

    data class To(
        val assetId: String,
        val shortName: String,
        val amount: String,
        val amountUsd: String?
    )
}
