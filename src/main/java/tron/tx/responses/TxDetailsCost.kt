/*
 * Models a Tron transaction's fee and resource figures for kotlinx.serialization. Each BigInteger
 * needs a contextual serializer registered in the serializers module. None of the properties has a
 * default, so a missing key fails decoding. fee and memoFee use their property names as JSON keys.
 */
package tron.tx.responses

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigInteger

@Serializable
data class TxDetailsCost(
    @Contextual
    @SerialName("net_fee_cost")
    val netFeeCost: BigInteger,
    @Contextual
    val fee: BigInteger,
    @Contextual
    @SerialName("energy_fee_cost")
    val energyFeeCost: BigInteger,
    @Contextual
    @SerialName("net_usage")
    val netUsage: BigInteger,
    @Contextual
    @SerialName("net_fee")
    val netFee: BigInteger,
    @Contextual
    @SerialName("energy_penalty_total")
    val energyPenaltyTotal: BigInteger,
    @Contextual
    @SerialName("energy_usage")
    val energyUsage: BigInteger,
    @Contextual
    @SerialName("energy_fee")
    val energyFee: BigInteger,
    @Contextual
    @SerialName("energy_usage_total")
    val energyUsageTotal: BigInteger,
    @Contextual
    val memoFee: BigInteger,
    @Contextual
    @SerialName("origin_energy_usage")
    val originEnergyUsage: BigInteger,
    @Contextual
    @SerialName("account_create_fee")
    val accountCreateFee: BigInteger
) {
    /**
     * The empty companion lets extensions be declared on TxDetailsCost itself.
     */
    companion object
}
