package app.model

import java.math.BigDecimal

/**
 * Fields marked lateinit must be assigned before they are read; reading one first throws
 * UninitializedPropertyAccessException.
 */
class CardanoStakePool {
    lateinit var poolId: String
    lateinit var poolName: String
    /**
     * The remaining fields start at zero, empty strings or empty lists, so they can be read
     * without being set.
     */
    var count: Int = 0
    var ttl: Long = 0
    var epoch: Long = 0
    lateinit var image: String
    lateinit var ticker: String
    lateinit var pledge: String
    lateinit var cost: String
    lateinit var metadataHash: String
    lateinit var vrfKey: String
    var addressType: String = ""
    var assetId: String = ""
    var walletId: String = ""
    var rewardAmount: BigDecimal = BigDecimal.ZERO
    var feeAmount: BigDecimal = BigDecimal.ZERO
    var stakeKey: String = ""
    var balance: BigDecimal = BigDecimal.ZERO
    var name: String = ""
    var shortName: String = ""
    var totalAmount: BigDecimal = BigDecimal.ZERO
    var description: String = ""
    var website: String = ""
    var rewardAddresses: List<String> = listOf()
    var ownerAddresses: List<String> = listOf()
    var relayAddresses: List<String> = listOf()
    var margin: BigDecimal = BigDecimal.ZERO
    var url: String = ""
    var status: String = ""
}
