package staking

import chains.Chain

/** The in-chain, the address index picked on it and the staking chain, as MultiCallback pairs them. */
data class StakingPair(val inChain: Chain, val selection: Int, val stakeChain: Chain)
