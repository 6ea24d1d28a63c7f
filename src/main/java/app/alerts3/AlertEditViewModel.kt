package app.alerts3

import analytics.AnalyticsParamProvider
import app.analytics.ReceiveAnalytics
import app.presentation.InboxNotificationMapper
import app.presentation.OfflineStatusMapper
import app.presentation.SectionHeaderModel
import app.alerts2.NotificationEntity
import app.bundle.observeOnMain
import app.device.DeviceGateway
import app.domain.interactors.BalanceAlertHolder
import app.errors3.ErrorMessageProvider
import app.fiat.FiatCurrencyGateway
import app.models.CreateBalanceAlertModel
import app.ui.popup.ToastNotifier
import app.wallet10.Wallet
import common.PermissionChecker
import kotlinx.coroutines.rx3.await
import resources.ResourcesRepository
import timber.log.Timber

/**
 * Screen state for creating a balance alert (the first commit's CREATE model of BalanceAlertInteractorProvider): the wallets
 * chosen on the wallets screen (the create interactor) and a target in the selected fiat; the button creates the alert on
 * those wallets' assets, for their total balance when all wallets were chosen.
 */
class AlertEditViewModel(
    val createSource: BalanceAlertHolder,
    val fiatCurrencyGateway: FiatCurrencyGateway,
    resources: DeviceGateway,
    walletBaseParamProvider: AnalyticsParamProvider,
    toastNotifier: ToastNotifier,
    errorMessageProvider: ErrorMessageProvider,
    resourcesRepository: ResourcesRepository,
    permissionChecker: PermissionChecker,
) : BaseWalletViewModel(walletBaseParamProvider, resourcesRepository, resources, errorMessageProvider, toastNotifier, permissionChecker) {

    /**
     * The form BalanceAlertInteractorProvider builds it in; no step of this model reads the router, header, status and
     * notification mappers it hands too.
     */
    constructor(
        router: ReceiveAnalytics,
        createSource: BalanceAlertHolder,
        headerModel: SectionHeaderModel,
        fiatCurrencyGateway: FiatCurrencyGateway,
        statusMapper: OfflineStatusMapper,
        resources: DeviceGateway,
        notificationMapper: InboxNotificationMapper,
        walletBaseParamProvider: AnalyticsParamProvider,
        toastNotifier: ToastNotifier,
        errorMessageProvider: ErrorMessageProvider,
        resourcesRepository: ResourcesRepository,
        permissionChecker: PermissionChecker,
    ) : this(createSource, fiatCurrencyGateway, resources, walletBaseParamProvider, toastNotifier, errorMessageProvider,
        resourcesRepository, permissionChecker)

    private val backAction = refreshAndBackAction()

    /** The loading flag under the name app.cylevan.WalletActionHandler kind 8 sets it by. */
    val progress get() = loadingRelay

    override fun getAlertsCache() = backAction

    /** The screen's rows under the name app.erc20.send.MultiFunctionAdapter kind 10 hands a new list to. */
    val alerts get() = itemsState

    override fun observeState() {
        pollingDisposable?.dispose()
        pollingDisposable = createSource.alertState
            .filter { it.value != null }
            .map { model ->
                val wallets = model.value!!.selectedWallets.filterIsInstance<Wallet>()
                balanceAlertRows(context, wallets.map { it.shortName }, wallets.map { it.getIconPair() },
                    clickRelay.text.valueOrNull.orEmpty(), fiatCurrencyGateway.getSelectedFiatCurrency().symbol)
            }
            .observeOnMain()
            .subscribe({ itemsState.accept(it) }, { Timber.e(it) })
    }

    override fun bindStreams() {
        super.bindStreams()
        runOnClick(detailsRelay.observable, addAlertSignal::accept) {
            val model: CreateBalanceAlertModel = requireNotNull(createSource.alertState.value.value)
            val assets = ArrayList(model.selectedWallets.filterIsInstance<Wallet>().map { it.assetId })
            createSource.balanceAlertGateway.createBalanceAlert(
                clickRelay.text.value.toDouble(), model.isTotalBalance, NotificationEntity(push = true), assets
            ).await()
        }
    }

    /** The alert's notification setting (app.cylevan.RequestDispatcher kind 5). */
    val alertInteractor = AlertNotifications()

    class AlertNotifications {
        /** The alert's notifications as the device allows them: push only with the channel on and the permission granted. */
        fun loadAlert(channelAvailable: Boolean, permissionGranted: Boolean): io.reactivex.rxjava3.core.Single<NotificationEntity> =
            io.reactivex.rxjava3.core.Single.just(NotificationEntity(push = channelAvailable && permissionGranted))
    }
}
