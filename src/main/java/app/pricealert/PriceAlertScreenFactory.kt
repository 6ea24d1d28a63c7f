/*
 * Builds the screen object for a price alert, choosing between two classes by the position of the
 * injected PricingSource value. get first resolves every dependency from its provider or factory,
 * then passes them on to the chosen constructor. The cast factories are untyped, so a factory that
 * yields the wrong type fails with ClassCastException before any screen is built. Position 0 gives
 * a PriceAlertPresenter, position 1 an AssetDetailViewModel, and any other position throws.
 */
package app.pricealert

import app.alerts.AlertsController
import app.analytics.AmountCallback
import common.PermissionChecker
import app.errors3.ErrorMessageProvider
import app.factories.NetworkStatusProviderFactory
import app.factories.OfflineStatusMapperFactory
import app.factories.PriceAlertSettingsFactory
import app.factories.PriceFormatterFactory
import app.fiat.FiatCurrencyGateway
import app.format.PriceFormatter
import app.interactor.PriceAlertEntity
import app.notifier.SystemMessageNotifier
import app.device.DeviceGateway
import app.rx4.AssetDetailViewModel
import app.rx4.PriceAlertPresenter
import resources.ResourcesRepository
import app.router.PriceAlertRouter
import app.screen.AlertOpenSource
import app.screen.PricingSource
import app.settings.PriceAlertSettings
import app.status.NetworkStatusProvider
import app.presentation.OfflineStatusMapper
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * Holds only providers and factories; nothing is resolved until get is called, and each get call
 * asks every one of them again.
 */
class PriceAlertScreenFactory(
    private val module: AlertsController,
    private val priceAlertAnalyticsProvider: Provider<AmountCallback>,
    private val priceAlertRouterProvider: Provider<PriceAlertRouter>,
    private val source: InstanceFactory<PricingSource>,
    private val analytics: Provider<FiatCurrencyGateway>,
    private val priceFormatterFactory: PriceFormatterFactory,
    private val priceAlertInteractorFactory: Factory<*>,
    private val offlineStatusMapperFactory: OfflineStatusMapperFactory,
    private val networkStatusProviderFactory: NetworkStatusProviderFactory,
    private val deviceGatewayProvider: Provider<DeviceGateway>,
    private val priceAlertSettingsFactory: PriceAlertSettingsFactory,
    private val errorHandlerProvider: Provider<ErrorMessageProvider>,
    private val systemMessageNotifierProvider: Provider<SystemMessageNotifier>,
    private val resourcesRepositoryProvider: Provider<ResourcesRepository>,
    private val permissionCheckerFactory: Factory<*>,
    private val alertSourceFactory: InstanceFactory<AlertOpenSource>,
) : Factory<Any> {

    /**
     * All fifteen values are fetched before the branch, so every provider runs on each call, even
     * one whose value the chosen branch ignores: the fiat currency gateway goes only to the
     * presenter.
     */
    override fun get(): Any {
        val priceAlertAnalytics = priceAlertAnalyticsProvider.get()
        val priceAlertRouter = priceAlertRouterProvider.get()
        val screenType = source.get()
        val fiatCurrencyGateway = analytics.get()
        // The factory is typed loosely, so the cast is the only check on what it produces.
        val priceFormatter = priceFormatterFactory.get() as PriceFormatter
        val priceAlertInteractor = priceAlertInteractorFactory.get() as PriceAlertEntity
        val offlineStatusMapper = offlineStatusMapperFactory.get() as OfflineStatusMapper
        val networkStatusProvider = networkStatusProviderFactory.get() as NetworkStatusProvider
        val deviceGateway = deviceGatewayProvider.get()
        val priceAlertSettings = priceAlertSettingsFactory.get() as PriceAlertSettings
        val errorHandler = errorHandlerProvider.get()
        val systemMessageNotifier = systemMessageNotifierProvider.get()
        val resourcesRepository = resourcesRepositoryProvider.get()
        val permissionChecker = permissionCheckerFactory.get() as PermissionChecker
        val alertSource = alertSourceFactory.get()
        // The choice follows the constant's ordinal, not its name, so reordering the PricingSource
        // constants changes which class is built; for example ordinal 1 builds the view model and
        // ordinal 2 reaches the else branch.
        return when (screenType.ordinal) {
            0 -> {
                // Takes fourteen arguments, in this exact order, including the fiat currency
                // gateway.
                PriceAlertPresenter(
                    priceAlertAnalytics,
                    priceAlertRouter,
                    fiatCurrencyGateway,
                    priceFormatter,
                    priceAlertInteractor,
                    offlineStatusMapper,
                    networkStatusProvider,
                    deviceGateway,
                    priceAlertSettings,
                    errorHandler,
                    systemMessageNotifier,
                    resourcesRepository,
                    permissionChecker,
                    alertSource
                )
            }
            1 -> {
                // Takes thirteen arguments with no fiat currency gateway, in an order different
                // from the presenter's, so each argument list must be matched to its own
                // constructor.
                AssetDetailViewModel(
                    priceAlertAnalytics,
                    priceAlertRouter,
                    priceAlertInteractor,
                    networkStatusProvider,
                    deviceGateway,
                    priceAlertSettings,
                    offlineStatusMapper,
                    priceFormatter,
                    systemMessageNotifier,
                    errorHandler,
                    resourcesRepository,
                    permissionChecker,
                    alertSource
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
