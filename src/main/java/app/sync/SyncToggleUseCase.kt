package app.sync

/**
 * The push toggle's use case (config update, then the push token) as app.gateway.ServiceProvider2 kind 1 names it: the
 * first commit's app.wallet.sync.PushTokenRegistrar (the same three dependencies).
 */
typealias SyncToggleUseCase = app.wallet.sync.PushTokenRegistrar
