package app.data

/** The backend's wallet config (app.api3.PaymentRepository), under the name the backup check's graph (app.backup2.ScreenModelProvider) types its provider by; the root's provider (app.di.AppComponentImpl.BackupConfirmBindings) hands out that gateway. */
interface LedgerFetcher
