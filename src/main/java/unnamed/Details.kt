/*
 * Serializable record of nullable account fields: integer and long counters, three flags, a type
 * string, FrozenItem entries and a Vote.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must appear in the input,
 * even if null.
 */
@Serializable
data class Details(
    val allowance: Int?,
    val bandwidthTotal: Int?,
    val bandwidthUsed: Int?,
    val countUnfreezeLeft: Int?,
    val energyTotal: Int?,
    val energyUsed: Int?,
    val frozenBalanceV2: Long?,
    val frozenListV2: List<FrozenItem>?,
    val isActive: Boolean?,
    val isElected: Boolean?,
    val isWitness: Boolean?,
    val lastWithdraw: Int?,
    val maxCanDelegateBandwidth: Int?,
    val maxCanDelegateEnergy: Int?,
    val rewards: Int?,
    val tronPower: Int?,
    val tronPowerUsed: Int?,
    val type: String?,
    val voteList: Vote?,
    val withdrawableBalance: Int?
)
