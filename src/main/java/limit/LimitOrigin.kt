package limit

/**
 * The screen a set-limit request comes from; the statistics screen asks for the limit screen with
 * STATISTIC (app.di11.StatisticsPresenter.SetLimitClickConsumer).
 */
enum class LimitOrigin {
    STATISTIC
}
