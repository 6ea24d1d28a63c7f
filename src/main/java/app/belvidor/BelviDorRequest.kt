/*
 * Serializable request body carrying a single string payload, registered under a fixed serial
 * name.
 */
package app.belvidor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.noone.androidcore.tron.data.network.response.belvidor.BelviDorRequest")
data class BelviDorRequest(val data: String) {
    companion object
}
