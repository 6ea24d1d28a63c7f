/*
 * A Dagger factory that, on each get call, pulls five dependencies from their providers and builds
 * a TransactionNotificationsPm. Three of the providers are untyped, so their results are cast to
 * WalletSource, TransactionNotificationsInteractor and PermissionChecker. A provider that returns
 * another type throws ClassCastException.
 */
package app.wallet.inject

import app.device.DeviceGateway
import dagger.internal.Factory
import javax.inject.Provider
import app.di.walletsource.WalletSourceFactory
import app.notifications2.TransactionNotificationsPm
import resources.ResourcesRepository
import app.util3.InjectModule
import app.utils.domain.PermissionChecker
import app.wallet.sync.TransactionNotificationsInteractor
import app.wallets.WalletSource

class WalletInteractorProvider(
    val module: InjectModule,
    val walletSourceProvider: WalletSourceFactory,
    val resourcesRepositoryProvider: Provider<ResourcesRepository>,
    val notificationsProvider: Factory<*>,
    val permissionCheckerProvider: Factory<*>,
    val deviceGatewayProvider: Provider<DeviceGateway>,
) : Factory<TransactionNotificationsPm> {

    /**
     * Nothing is cached here; every call constructs a new model.
     */
    override fun get(): TransactionNotificationsPm {
        val walletSource = walletSourceProvider.get() as WalletSource
        val resourcesRepository = resourcesRepositoryProvider.get()
        val notifications = notificationsProvider.get() as TransactionNotificationsInteractor
        val permissionChecker = permissionCheckerProvider.get() as PermissionChecker
        val deviceGateway = deviceGatewayProvider.get()
        return TransactionNotificationsPm(walletSource, resourcesRepository, notifications, permissionChecker, deviceGateway)
    }
}
