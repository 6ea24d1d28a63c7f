package app.config

/**
 * The third dependency of app.wallet.balance.WalletSyncUseCaseImpl; no step of the first commit calls a member of it.
 */
interface ConfigStateProvider
