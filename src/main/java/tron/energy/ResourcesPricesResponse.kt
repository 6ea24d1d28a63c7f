/*
 * Serializable response carrying the prices as one string, encoded under an explicit fully
 * qualified serial name.
 */
package tron.energy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.noone.androidcore.tron.data.network.response.energy_prices.ResourcesPricesResponse")
data class ResourcesPricesResponse(
    val prices: String
) {
    companion object {}
}
