/*
 * Serializable token holding record; every field is nullable, so JSON nulls decode to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Token(
        val balance: String?,
        val decimals: Int?,
        val id: String?,
        val name: String?,
        val symbol: String?,
        val transfers: Int?,
        val type: String?
)
