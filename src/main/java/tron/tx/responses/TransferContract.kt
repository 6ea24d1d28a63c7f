/*
 * Models a Tron transfer contract read with kotlinx.serialization; the snake_case owner and
 * recipient keys map to camelCase properties.
 */
package tron.tx.responses

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigInteger

@Serializable
data class TransferContract(
    @Contextual
    val amount: BigInteger?,
    @SerialName("owner_address")
    val ownerAddress: String?,
    @SerialName("to_address")
    val toAddress: String?
) {

    companion object
}
