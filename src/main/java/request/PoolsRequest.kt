package request

import com.google.gson.annotations.SerializedName

/** Body of the Cardano API's stake pool query: the pool ids (bech32) to describe. */
class PoolsRequest(@SerializedName("pools") val pools: List<String>)

/** Body of the Cardano API's stake address query: the stake addresses whose delegation and rewards to read. */
class StakeAddressesRequest(@SerializedName("stake_addresses") val stakeAddresses: List<String>)
