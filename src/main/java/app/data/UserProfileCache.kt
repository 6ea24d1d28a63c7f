package app.data

/** The backend cache (app.api3.CacheRepository), under the name the backup check's graph (app.backup2.ScreenModelProvider) types its provider by; the root's provider (app.di.AppComponentImpl.BackupConfirmBindings) hands out that gateway. */
interface UserProfileCache
