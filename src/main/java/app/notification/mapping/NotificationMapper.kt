package app.notification.mapping

/** NotificationMapper under the name this package's importers use (notification.NotificationMapper). */
typealias NotificationMapper = notification.NotificationMapper
