package app.wallet.repository

/**
 * The wallet configuration's resend, under the name app.wallet.balance.WalletSyncUseCaseImpl imports (its factory,
 * WalletSyncUseCaseImplFactory, hands a ConfigTrigger in this place).
 */
typealias SyncRepository = app.domain.ConfigTrigger
