package stakingdi

import staking.StakingFragment

/** Injects staking's screen (app.di2.StakingMembersInjector is the generated one). */
interface StakingInjector {
    fun inject(stakingFragment: StakingFragment)
}
