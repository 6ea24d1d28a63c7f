package chains

/**
 * Makes the analytics tracker of a screen's graph over the app's analytics (kind 1: the transfer's confirm step,
 * 7: the transfer screen; held by their presenter factories and app.di2.StakingMembersInjector; nothing reads it).
 */
class AnalyticsTrackerFactory(
    @JvmField val analytics: Any?,
    @JvmField val kind: Int,
)
