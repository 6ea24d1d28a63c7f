package app.notification

/** notification.NotificationMapper under the name app.wallet.screen.ScreenProvider imports. */
typealias NotificationMapper = notification.NotificationMapper
