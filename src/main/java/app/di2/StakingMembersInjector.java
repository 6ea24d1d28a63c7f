/*
 * Sets a staking fragment's pm from stakingPmProvider and holds an analytics tracker factory
 * beside it. Both are public fields that outside code assigns before inject.
 */
package app.di2;

import chains.AnalyticsTrackerFactory;
import dagger.internal.Factory;
import staking.StakingFragment;
import staking.StakingPm;
import stakingdi.StakingInjector;

public final class StakingMembersInjector implements StakingInjector {
    public AnalyticsTrackerFactory analyticsTrackerFactory;
    public Factory<StakingPm> stakingPmProvider;

    @Override
    public final void inject(StakingFragment stakingFragment) {
        stakingFragment.pm = stakingPmProvider.get();
    }

}
