/*
 * Serializable request body for triggering a TRON smart contract call, with each property written
 * under the JSON key in its SerialName.
 */
package tron.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TriggerSmartContractRequest(
    @SerialName("owner_address")
    val sender: String,
    @SerialName("contract_address")
    val contract: String,
    @SerialName("function_selector")
    val function: String,
    @SerialName("parameter")
    val parameter: String,
    @SerialName("visible")
    val visible: Boolean = true
) {
    /**
     * Fills the function with the fixed transfer(address,uint256) selector, and visible keeps its
     * default of true.
     */
    constructor(sender: String, contract: String, parameter: String) : this(
        sender,
        contract,
        "transfer(address,uint256)",
        parameter
    )
}
