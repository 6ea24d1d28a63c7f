package app.push2

/**
 * The notification callback that PushService hands to the push SDK's module settings (kind 5 of the
 * merged app.relay.socket.EventRouter, which holds no branch for it). It overrides none of the SDK's
 * hooks, so notifications are composed and opened the SDK's default way.
 */
class PushNotificationCallback(val pushService: PushService)
