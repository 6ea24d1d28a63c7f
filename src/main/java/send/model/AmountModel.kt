/*
 * Fiat and crypto amount, each as text plus BigDecimal; crypto text nullable.
 */
package send.model

import java.math.BigDecimal

public data class AmountModel(
    val fiatText: String,
    val fiatValue: BigDecimal,
    val cryptoText: String?,
    val cryptoValue: BigDecimal,
)
