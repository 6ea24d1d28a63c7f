/*
 * Carries one required email, which kotlinx.serialization must find to decode.
 */
package app.account.model

import kotlinx.serialization.Serializable

@Serializable
data class StreamiverseAuthResponseModel(
    val email: String,
)
