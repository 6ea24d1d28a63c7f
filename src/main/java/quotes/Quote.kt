package quotes

import java.math.BigDecimal

/**
 * An amount typed on the send screen in both its forms: the fiat and the coin amount, each with the
 * text shown for it (app.exchange4.ToFiatAmountMapper / ToCryptoAmountMapper build it from the typed text).
 */
data class Quote(
    val fiatText: String,
    val cryptoText: String,
    val fiatAmount: BigDecimal,
    val cryptoAmount: BigDecimal,
)
