package notification

/** The name app.bits.SharedUtils looks the push notification's link resolver up by. */
typealias NotificationLinkHandler = LinkResolver
