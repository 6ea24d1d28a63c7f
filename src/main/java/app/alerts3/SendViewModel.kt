package app.alerts3

import analytics.AnalyticsParamProvider
import app.analytics.ReceiveAnalytics
import app.presentation.InboxNotificationMapper
import app.presentation.OfflineStatusMapper
import app.presentation.SectionFooterModel
import app.alerts2.BalanceAlert
import app.bundle.observeOnMain
import app.domain.interactors.BalanceAlertMapper
import app.domain.interactors.BalanceAlertState
import app.errors3.ErrorMessageProvider
import app.list.LoadingItemModel
import app.media.ImageUrls
import app.ui.popup.ToastNotifier
import app.device.DeviceGateway
import common.PermissionChecker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await
import me.dmdev.rxpm.action
import resources.ResourcesRepository
import timber.log.Timber

/**
 * Screen state for editing a balance alert: it shows the alert of the edit interactor (its assets and
 * target) and saves the typed target or deletes the alert.
 */
class SendViewModel(
    val accountSource: BalanceAlertState,
    resources: DeviceGateway,
    walletBaseParamProvider: AnalyticsParamProvider,
    toastNotifier: ToastNotifier,
    errorMessageProvider: ErrorMessageProvider,
    resourcesRepository: ResourcesRepository,
    permissionChecker: PermissionChecker,
) : BaseWalletViewModel(walletBaseParamProvider, resourcesRepository, resources, errorMessageProvider, toastNotifier, permissionChecker) {

    /**
     * The form the balance-alert editor's Dagger provider (app.balancealert.BalanceAlertInteractorProvider) builds it in;
     * no step of this model reads the router, fee source and mappers it hands too.
     */
    constructor(
        router: ReceiveAnalytics,
        accountSource: BalanceAlertState,
        feeSource: SectionFooterModel,
        resources: DeviceGateway,
        sendRepository: InboxNotificationMapper,
        addressSource: OfflineStatusMapper,
        walletBaseParamProvider: AnalyticsParamProvider,
        toastNotifier: ToastNotifier,
        errorMessageProvider: ErrorMessageProvider,
        resourcesRepository: ResourcesRepository,
        permissionChecker: PermissionChecker,
    ) : this(accountSource, resources, walletBaseParamProvider, toastNotifier, errorMessageProvider, resourcesRepository, permissionChecker)

    /** Delete taps. */
    val deleteAction = action<Unit>()

    private val backAction = refreshAndBackAction()

    /** The typed target as the alert map step (app.navigation.DispatchingFunctionAdapter kind 16) reads ([query]) and fills ([queryCommand]) it. */
    val form = TargetForm()

    /** This model as the notification step (app.navigation.ConsumerFunction kind 4) reads its status maker by. */
    val bluetoothStatus get() = this

    /** The notification status of the alert's settings: whether the channel is on and the permission granted. */
    fun createStatus(channelAvailability: Boolean, permissionIsGranted: Boolean) =
        app.notifications.NotificationAvailability(permissionIsGranted, channelAvailability)

    /** The alert's rows under the name kind 16 sets them by. */
    val items get() = itemsState

    inner class TargetForm {
        val query = TargetText()
        val queryCommand get() = clickRelay.text
    }

    inner class TargetText {
        fun value(): String = clickRelay.text.valueOrNull.orEmpty()
    }

    override fun getAlertsCache() = backAction

    /**
     * Each call disposes the previous alert-state subscription before it builds a new one, so
     * repeated calls never stack subscriptions.
     */
    override fun observeState() {
        pollingDisposable?.dispose()
        pollingDisposable = Observable.wrap(accountSource.getBalanceFlow())
            .filter { it.value != null }
            .map { buildItems(it.value!!) }
            .observeOnMain()
            .subscribe({ itemsState.accept(it) }, { Timber.e(it) })
    }

    override fun bindStreams() {
        super.bindStreams()
        // The typed target replaces the alert's; its assets, total-balance flag and notifications stay.
        runOnClick(detailsRelay.observable, addAlertSignal::accept) {
            val alert = requireNotNull(accountSource.balanceState.value.value).alertItemEntity
            val target = clickRelay.text.valueOrNull.orEmpty().ifBlank { alert.targetPrice.toPlainString() }
            (BalanceAlertMapper(accountSource, target, alert.notificationEntity)
                .apply(accountSource.balanceState.value) as Single<*>).await()
        }
        runOnClick(deleteAction.observable, loadingRelay::accept) {
            accountSource.balanceAlertGateway.deleteBalanceAlert(requireNotNull(accountSource.balanceState.value.value).id).await()
        }
    }

    /** The alert's rows, keeping what was typed. */
    private fun buildItems(balanceAlert: BalanceAlert): List<LoadingItemModel> {
        val alert = balanceAlert.alertItemEntity
        val amount = clickRelay.text.valueOrNull.takeUnless { it.isNullOrBlank() } ?: alert.targetPrice.toPlainString()
        return balanceAlertRows(context, balanceAlert.assets.map { it.shortName },
            balanceAlert.assets.map { ImageUrls(it.lightLogo, it.darkLogo) }, amount, alert.fiatSymbol)
    }
}
