package exchangemodel

import java.math.BigDecimal

/**
 * One provider's rate for an exchange (app.cylevan.RequestDispatcher kind 4): its place in the backend's list, the
 * provider's kind, the status, the amount received, the rate, the limits and network fee when given, and when it
 * was made and expires (0 for no expiry).
 */
data class ExchangeRate(
    val index: Int,
    val type: ExchangeType,
    val status: RateStatus,
    val amount: BigDecimal,
    val rate: BigDecimal?,
    val minAmount: BigDecimal?,
    val maxAmount: BigDecimal?,
    val networkFee: BigDecimal?,
    val createdAt: Long,
    val expiresAt: Long,
)
