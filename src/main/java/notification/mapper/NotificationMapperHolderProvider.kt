package notification.mapper

import app.di2.CryptoUtils
import javax.inject.Provider
import notification.NotificationMapper

/** Provides the notification mappers: a new NotificationMapperHolder on each get, as the inbox builds it. */
class NotificationMapperHolderProvider : Provider<NotificationMapperHolder> {
    override fun get(): NotificationMapperHolder = NotificationMapperHolder(NotificationMapper(), CryptoUtils())
}
