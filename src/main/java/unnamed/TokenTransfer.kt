/*
 * Serializable record of one token movement between two addresses, with every field nullable.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TokenTransfer(
        val decimals: Int?,
        val from: String?,
        val name: String?,
        val symbol: String?,
        val to: String?,
        val token: String?,
        val type: String?,
        val value: String?
)
