/*
 * Mutable holder for a Cardano stake pool's identity, economics and wallet link, filled in field
 * by field after construction.
 */
package app.model

import java.math.BigDecimal

/**
 * The eight lateinit properties must be assigned before they are read, or
 * UninitializedPropertyAccessException is thrown; every other field starts as zero, an empty
 * string or an empty list.
 */
class CardanoStakePool {
    lateinit var poolId: String
    lateinit var poolName: String
    @JvmField var count: Int = 0
    @JvmField var ttl: Long = 0
    @JvmField var epoch: Long = 0
    lateinit var image: String
    lateinit var ticker: String
    /**
     * pledge and cost are held as strings, unlike the BigDecimal amounts below.
     */
    lateinit var pledge: String
    lateinit var cost: String
    lateinit var metadataHash: String
    lateinit var vrfKey: String
    @JvmField var addressType: String = ""
    @JvmField var assetId: String = ""
    @JvmField var walletId: String = ""
    @JvmField var rewardAmount: BigDecimal = BigDecimal.ZERO
    @JvmField var feeAmount: BigDecimal = BigDecimal.ZERO
    @JvmField var stakeKey: String = ""
    @JvmField var balance: BigDecimal = BigDecimal.ZERO
    @JvmField var name: String = ""
    @JvmField var shortName: String = ""
    @JvmField var totalAmount: BigDecimal = BigDecimal.ZERO
    @JvmField var description: String = ""
    @JvmField var website: String = ""
    @JvmField var rewardAddresses: List<String> = listOf()
    @JvmField var ownerAddresses: List<String> = listOf()
    @JvmField var relayAddresses: List<String> = listOf()
    @JvmField var margin: BigDecimal = BigDecimal.ZERO
    @JvmField var url: String = ""
    @JvmField var status: String = ""
}
