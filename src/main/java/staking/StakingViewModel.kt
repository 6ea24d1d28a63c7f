package staking

/** The staking screen's model: the address index picked on the in-chain (MultiCallback pairs the chains with it). */
class StakingViewModel {
    var currentSelection: Int = 0
}
