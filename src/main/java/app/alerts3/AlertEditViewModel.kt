package app.alerts3

import app.alertdetails.AlertDetailsPm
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
    toastNotifier: ToastNotifier,
    errorMessageProvider: ErrorMessageProvider,
    resourcesRepository: ResourcesRepository,
    permissionChecker: PermissionChecker,
) : AlertDetailsPm(resourcesRepository, resources, errorMessageProvider, toastNotifier, permissionChecker) {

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
}
