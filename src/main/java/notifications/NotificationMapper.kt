package notifications

/** NotificationMapper under the name this package's importers use (notification.NotificationMapper). */
typealias NotificationMapper = notification.NotificationMapper
