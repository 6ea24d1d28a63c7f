/*
 * Serializable reply with an optional transaction id, error code and message; the error code is
 * read from the key code.
 */
package app.belvidor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.noone.androidcore.tron.data.network.response.belvidor.BelviDorResponse")
data class BelviDorResponse(
    val txid: String?,
    @SerialName("code") val errorCode: String?,
    val message: String?
) {
    companion object
}
