/*
 * Builds the price alert editor's model anew on each get. It unwraps the price gateway from its
 * holder, reads the pending alert state, the detail rows builder and the builder type from their
 * providers, then picks the model by the screen type. CREATE yields a PriceAlertPresenter and EDIT
 * an AssetDetailViewModel, both fed the same inputs in a different order.
 */
package factories

import alerts.PriceAlertBuilderType
import app.alerts2.ScreenType
import app.analytics.AmountCallback
import app.assets2.AssetDetailItemsBuilder
import app.currency.holders.PriceGatewayHolder
import app.device.DeviceGateway
import app.domain.interactors.PendingState
import app.errors3.ErrorMessageProvider
import app.rx4.AssetDetailViewModel
import app.rx4.PriceAlertPresenter
import app.ui.popup.ToastNotifier
import common.PermissionChecker
import resources.ResourcesRepository
import tx.Closeables
import javax.inject.Provider

/**
 * The price alert editor's model (app.rx4.ScreenStateProvider's injectorProvider): the create presenter or the edit
 * one, by the screen type the fragment was opened with.
 */
class PriceAlertScreenFactory(
    module: Closeables,
    private val analyticsProvider: Provider<out AmountCallback>,
    routerProvider: Provider<*>,
    private val screenType: Provider<out ScreenType>,
    fiatProvider: Provider<*>,
    private val priceGatewayHolder: Provider<*>,
    private val pendingState: Provider<*>,
    notificationMapper: Provider<*>,
    offlineMapper: Provider<*>,
    private val deviceGateway: Provider<out DeviceGateway>,
    private val detailsBuilder: Provider<*>,
    private val errorMessageProvider: Provider<out ErrorMessageProvider>,
    private val toastNotifier: Provider<out ToastNotifier>,
    private val resourcesRepository: Provider<out ResourcesRepository>,
    private val permissionChecker: Provider<out PermissionChecker>,
    private val builderType: Provider<*>,
) : Factory<Any> {

    override fun get(): Any {
        // Each untyped provider's value is cast here, so a provider handing out another type fails
        // with ClassCastException before any model is built.
        val priceGateway = (priceGatewayHolder.get() as PriceGatewayHolder).priceGateway
        val state = pendingState.get() as PendingState
        val rows = detailsBuilder.get() as AssetDetailItemsBuilder
        val type = builderType.get() as PriceAlertBuilderType
        // Used as an expression without else, so these two branches cover every ScreenType value;
        // a new value needs its own branch.
        return when (screenType.get()) {
            ScreenType.CREATE -> PriceAlertPresenter(analyticsProvider.get(), priceGateway, state, rows, deviceGateway.get(),
                errorMessageProvider.get(), toastNotifier.get(), resourcesRepository.get(), permissionChecker.get(), type)
            // Arguments follow this constructor's own order (state, rows, gateway; toast before
            // error provider), not the CREATE branch's.
            ScreenType.EDIT -> AssetDetailViewModel(analyticsProvider.get(), state, rows, priceGateway, deviceGateway.get(),
                toastNotifier.get(), errorMessageProvider.get(), resourcesRepository.get(), permissionChecker.get(), type)
        }
    }
}
