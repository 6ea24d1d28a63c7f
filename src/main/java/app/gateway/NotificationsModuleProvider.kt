/*
 * Builds one of two objects on get(): a NotificationGateway or a price-alert analytics tracker,
 * chosen by which constructor ran. Both constructors fill the same three loosely typed fields with
 * different kinds of providers, and get() casts them back according to variant.
 */
package app.gateway

import app.alerts2.AlertScreenSource
import app.api3.TransactionRepository
import app.di.Factory
import app.di.InstanceHolder
import app.inject.Provider
import app.interactors.Analytics
import app.transfer2.ComponentProvider
import wallet.notifications.WalletNotificationsApi
import notification.mapper.MetaDataMapperHolder
import tx.Closeables

class NotificationsModuleProvider : Factory<Any> {
    // Chooses which of the two bindings get() builds.
    private val variant: Int
    /**
     * These three fields hold different provider types in each variant; every cast in get() relies
     * on variant matching the constructor that set them, or it throws ClassCastException.
     */
    private val notificationsApi: Any
    private val notificationItemMapper: Factory<*>
    private val credentialGateway: Provider<*>

    constructor(notificationsApi: Factory<*>, credentialGateway: Provider<*>, notificationItemMapper: ComponentProvider) {
        variant = 0
        this.notificationsApi = notificationsApi
        this.credentialGateway = credentialGateway
        this.notificationItemMapper = notificationItemMapper
    }

    constructor(coroutinesModule: Closeables, alertScreenSource: InstanceHolder, analyticsProvider: Provider<*>) {
        variant = 1
        notificationsApi = coroutinesModule
        notificationItemMapper = alertScreenSource
        credentialGateway = analyticsProvider
    }

    override fun get(): Any {
        return when (variant) {
            // A new gateway is built on every call; nothing is cached here.
            0 -> NotificationGateway(
                (notificationsApi as Factory<*>).get() as WalletNotificationsApi,
                credentialGateway.get() as TransactionRepository,
                (notificationItemMapper as ComponentProvider).get() as MetaDataMapperHolder,
            )
            else -> {
                val alertScreenSource = (notificationItemMapper as InstanceHolder).instance as AlertScreenSource
                val analytics = credentialGateway.get() as Analytics
                (notificationsApi as Closeables).providePriceAlertAnalyticsTracker(
                    alertScreenSource,
                    analytics,
                )
            }
        }
    }

}
