/*
 * Decodes a Tron trigger-smart-contract response that carries energy_used and energy_penalty as
 * nullable BigIntegers.
 */
package app.tron.response

import java.math.BigInteger
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.noone.androidcore.tron.data.network.response.trigger_smart_contract.TriggerSmartContractResponse")
class TriggerSmartContractResponse(
    @SerialName("energy_used")
    @Contextual
    val energyUsed: BigInteger?,
    @SerialName("energy_penalty")
    @Contextual
    val energyPenalty: BigInteger?
) {
    companion object
}
