package chains

/** Makes the analytics tracker of the staking screen's graph (held by app.di2.StakingMembersInjector; nothing reads it). */
class AnalyticsTrackerFactory
