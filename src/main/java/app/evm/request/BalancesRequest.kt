/*
 * A kotlinx-serializable body holding a mutable list of contract strings under a fixed serial
 * name.
 */
package app.evm.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.noone.androidcore.evm_based.data.network.request.BalancesRequest")
data class BalancesRequest(
    val contracts: MutableList<String>,
)
