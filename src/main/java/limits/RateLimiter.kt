package limits

/** The send-transaction screen's sending limits over the wallets, the analytics and the clock (app.di2.SendTransactionMembersInjector); it holds what it is given, nothing reads it yet. */
class RateLimiter(
    val wallets: wallets.WalletsRepository,
    val analytics: app.analytics.Analytics,
    val timeModule: timemodule.TimeModule,
)
