package app.source

/** Where a staking screen is opened from (app.staking.OpenStakingEvent): from inside the app. */
enum class StakingSource {
    INTERNAL
}
