/*
 * kotlinx.serialization decodes a token balance with every field nullable; the JSON key
 * displayBalance fills uiBalance.
 */
package app.evm.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenBalanceResponse(
    val contract: String?,
    val symbol: String?,
    val decimals: Int?,
    val balance: String?,
    @SerialName("displayBalance") val uiBalance: String?
)
