/*
 * Holds a stake pool's id with optional registration metadata, and nests the types that group its
 * descriptive fields and its live statistics.
 */
package app.ada

import java.math.BigDecimal

class StakePool(poolData: PoolData?, val metadata:Metadata?, val poolId: String) {

    /**
     * Every field is nullable, so a pool with partial or no registered metadata can still be
     * built.
     */
    data class Metadata(
        val hex: String?,
        val url: String?,
        val hash: String?,
        val ticker: String?,
        val name: String?,
        val description: String?,
        val homepage: String?
    )
    /**
     * Stake and pledge amounts are strings while sizes, saturation, margin and roa are BigDecimal;
     * only owners, registration and retirement are non-null and must be given as lists, empty if
     * none.
     */
    data class PoolData(
        val hex: String?,
        val vrfKey: String?,
        val blocksMinted: Long?,
        val liveStake: String?,
        val liveSize: BigDecimal?,
        val liveSaturation: BigDecimal?,
        val liveDelegators: Long?,
        val activeStake: String?,
        val activeSize: BigDecimal?,
        val declaredPledge: String?,
        val livePledge: String?,
        val marginCost: BigDecimal?,
        val fixedCost: String?,
        val rewardAccount: String?,
        val owners: List<String>,
        val registration: List<String>,
        val retirement: List<String>,
        val roa: BigDecimal?,
        val apyUrl: String?,
        val apyData: String?
    )
}
