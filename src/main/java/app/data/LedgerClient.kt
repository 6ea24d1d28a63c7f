package app.data

/** The notification settings store (app.api3.PreferencesStore), under the name the backup check's graph (app.backup2.ScreenModelProvider) types its provider by; the root's provider (app.di.AppComponentImpl.BackupConfirmBindings) hands out that gateway. */
interface LedgerClient
