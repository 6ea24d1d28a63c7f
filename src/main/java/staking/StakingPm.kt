package staking

/** The presentation model of staking's screen (staking.StakingFragment); app.di2.StakingMembersInjector hands it over, nothing reads it yet. */
class StakingPm
