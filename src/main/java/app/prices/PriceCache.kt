package app.prices

/** The Litecoin gateway, under the name the backup check's graph (app.backup2.ScreenModelProvider) types its provider by; the root's provider (app.di.AppComponentImpl.BackupConfirmBindings) hands out that gateway. */
interface PriceCache
