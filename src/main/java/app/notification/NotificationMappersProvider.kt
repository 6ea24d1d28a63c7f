package app.notification

import app.di2.CryptoUtils
import dagger.internal.Factory
import javax.inject.Provider
import notification.NotificationMapper

/** The Dagger factory of [NotificationMappers] (app.di4.PrefsWcFactory kind 1 builds the balance-alert mapper over it). */
class NotificationMappersProvider(
    private val notificationMapper: Provider<NotificationMapper>,
    private val dateTimeMapper: Provider<CryptoUtils>,
) : Factory<NotificationMappers> {
    override fun get() = NotificationMappers(notificationMapper.get(), dateTimeMapper.get())
}
