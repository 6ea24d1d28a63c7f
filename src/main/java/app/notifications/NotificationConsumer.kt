package app.notifications

/** The push token's registration at the backend (app.push4.PushTokenRegistrar), under the name the backup check's graph (app.backup2.ScreenModelProvider) types its provider by; the root's provider (app.di.AppComponentImpl.BackupConfirmBindings) hands out that gateway. */
interface NotificationConsumer
