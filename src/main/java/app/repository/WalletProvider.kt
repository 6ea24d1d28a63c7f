package app.repository

/** The asset balances (app.balance.BalanceRepository), under the name the backup check's graph (app.backup2.ScreenModelProvider) types its provider by; the root's provider (app.di.AppComponentImpl.BackupConfirmBindings) hands out that gateway. */
interface WalletProvider
