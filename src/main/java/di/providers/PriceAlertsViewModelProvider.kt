/*
 * Builds a NavigationViewModel from eleven injected sources. These are two Provider fields, two
 * Factory<*> fields, a DaoGatewayProvider, a Provider<SdkComponent> and five typed factories.
 * Every get() call asks each source once for a fresh value and casts the untyped results to the
 * concrete types the view model takes. Nothing is cached between calls, so each call yields a
 * separate view model over whatever the sources hand out then.
 */
package di.providers

import app.analytics.SettingsHolder
import app.api3.ProfileRepository
import app.di4.DaoKFactory as CexPriceSourceFactory
import app.di4.DaoGatewayProvider
import app.di4.WalletDaoFactory
import app.meta.NavigatorHolder
import app.navigation.NavigationViewModel
import app.push4.SendPushTokenUseCase
import app.sdk.component.SdkComponent
import app.ui.popup.ToastNotifier
import app.wallet.balance.CexPriceSource
import app.wallet.balance.GatewayBundle
import app.wallet.balance.ServiceFactory
import app.wallet.balance.SwitchingFactory
import app.wallet.balance.WalletSyncCoordinator
import app.wallet.balance.WalletSyncCoordinatorFactory
import app.wallet.balance.WalletsUpdateManager
import app.wallet.sync.SystemGatewayHolder
import backup.usecases.BackupStorageHolder
import inject.Provider
import inject.factory.Factory

class PriceAlertsViewModelProvider(
    val module: NavigatorHolder,
    val priceAlertsGateway: Provider<ProfileRepository>,
    val sendPushTokenUseCase: Factory<*>,
    val systemMessageNotifier: Provider<ToastNotifier>,
    val walletsProvider: DaoGatewayProvider,
    val bottomNavigationAnalytics: Factory<*>,
    val socketInteractorProvider: Provider<SdkComponent>,
    val quoteProvider: CexPriceSourceFactory,
    val tokenProvider: SwitchingFactory,
    val accountProvider: ServiceFactory,
    val networkProvider: WalletSyncCoordinatorFactory,
    val priceAlertProvider: WalletDaoFactory,
) : Factory<Any> {

    /**
     * Sources are queried in field order, not in constructor-argument order. Any side effect of a
     * factory's get() therefore happens in this sequence, before the view model exists.
     */
    override fun get(): Any {
        val gateway = priceAlertsGateway.get()
        // Each cast throws ClassCastException if the factory returns another type. The view model
        // is not built in that case.
        val pushTokenUseCase = sendPushTokenUseCase.get() as SendPushTokenUseCase
        val notifier = systemMessageNotifier.get()
        val systemGateway = walletsProvider.get() as SystemGatewayHolder
        val analytics = bottomNavigationAnalytics.get() as SettingsHolder
        val socketInteractor = socketInteractorProvider.get()
        val cexPriceSource = quoteProvider.get() as CexPriceSource
        val walletsUpdateManager = tokenProvider.get() as WalletsUpdateManager
        val gatewayBundle = accountProvider.get() as GatewayBundle
        val walletSyncCoordinator = networkProvider.get() as WalletSyncCoordinator
        val backupStorage = priceAlertProvider.get() as BackupStorageHolder
        // The analytics holder goes first although it is fetched sixth. The arguments follow the
        // constructor's parameter order, which differs from the fetch order above.
        return NavigationViewModel(
            analytics,
            gateway,
            pushTokenUseCase,
            notifier,
            systemGateway,
            socketInteractor,
            cexPriceSource,
            walletsUpdateManager,
            gatewayBundle,
            walletSyncCoordinator,
            backupStorage,
        )
    }
}
