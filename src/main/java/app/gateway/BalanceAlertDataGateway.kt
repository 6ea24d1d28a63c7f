package app.gateway

import app.balance.BalanceRepository
import app.fiat.FiatCurrencyGateway
import app.alerts2.BalanceAlert
import app.alerts2.NotificationEntity
import app.api3.SessionRepository
import app.api3.TransactionRepository
import app.bundle.subscribeOnIoSingle
import common.ConfigState
import app.data.state.PairStore
import app.mapper.BalanceAlertMapper
import app.notification.NotificationMappers
import balance_alert.CreateBalanceAlertRequestFirst
import balance_alert.UpdateBalanceAlertRequestFirst
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle
import quotes.QuoteEntityMapper
import wallet.alerts.api.WalletAlertApi
import app.data.balancealert.BalanceAlertItemResponseModel
import di2.AlertNotificationsRequestItem

class BalanceAlertDataGateway(
    val balanceAlertApi: WalletAlertApi,
    val assetsGateway: BalanceRepository,
    private val credentialGateway: TransactionRepository,
    val balanceAlertItemEntityMapper: NotificationMappers,
    val balanceAlertAssetEntityMapper: BalanceAlertMapper,
    paginationEntityMapper: QuoteEntityMapper,
    val fiatCurrencyGateway: FiatCurrencyGateway,
) : SessionRepository {
    /**
     * Holds one cached alert list per key; every method here uses the single key "balance_alerts",
     * so there is only ever one list.
     */
    val store = PairStore<List<BalanceAlert>, String> {
        // Fetches at most 1000 alerts from page 1 only; alerts beyond that are not loaded.
        val fiatCurrencies = fiatCurrencyGateway.fetchFiatCurrencies()
        walletIdSingle().flatMap { walletId ->
            balanceAlertApi.listMiroTo(walletId, 1, 1000).map { it.data }
                .flatMap { apiAlerts ->
                    assetsGateway.loadAssets()
                        .map { assets -> apiAlerts.map { balanceAlertAssetEntityMapper.toBalanceAlert(it, assets, fiatCurrencies) } }
                }
        }.await()
    }

    /**
     * Wallet id is the userId of the first credential emitted; an empty credential list makes the
     * Single fail with NoSuchElementException.
     */
    private val walletIdSingle: () -> Single<String> = {
        credentialGateway.observeCredentials().firstOrError().map(FirstCredentialUserIdMapper)
    }

    /**
     * On success the cached list is loaded again, so it (and the alert list showing it) includes the new alert.
     */
    override fun createBalanceAlert(
        targetPrice: Double,
        enabled: Boolean,
        notification: NotificationEntity?,
        assets: ArrayList<String>?
    ): Single<BalanceAlert> {
        // The target price is in the currently selected fiat, read once when the call starts.
        val selectedFiat = fiatCurrencyGateway.getSelectedFiatCurrency()
        return walletIdSingle().flatMap { walletId ->
            balanceAlertApi.createWalletAlert(
                walletId = walletId,
                body = CreateBalanceAlertRequestFirst(
                    assets = assets.orEmpty(),
                    totalBalance = enabled,
                    targetPrice = targetPrice.toBigDecimal().toPlainString(),
                    fiat = selectedFiat.code,
                    notifications = AlertNotificationsRequestItem(notification?.push ?: false)
                )
            ).flatMap(::toBalanceAlert)
        }.reloadingAlerts()
            .subscribeOnIoSingle()
    }

    override fun observeAlerts(forceRefresh: Boolean): Flow<ConfigState<List<BalanceAlert>>> {
        return store.flow("balance_alerts", forceRefresh)
    }

    /**
     * Fails with NoSuchElementException when no cached alert has this id; forceRefresh decides
     * whether the list is refetched first.
     */
    override fun balanceAlertById(alertId: String, forceRefresh: Boolean): Single<BalanceAlert> {
        return rxSingle { store.fetch("balance_alerts", forceRefresh) }
            .map { alerts -> alerts.first { it.id == alertId } }
    }

    override fun updateBalanceAlert(
        id: String,
        targetPrice: Double,
        enabled: Boolean,
        notification: NotificationEntity?,
        assets: ArrayList<String>?
    ): Single<BalanceAlert> {
        // Unlike create, the alert keeps the fiat it was made in, and no IO scheduler is applied
        // here.
        return walletIdSingle().flatMap { walletId ->
            balanceAlertApi.updateWalletAlert(
                walletId = walletId,
                id = id,
                body = UpdateBalanceAlertRequestFirst(
                    assets = assets.orEmpty(),
                    totalBalance = enabled,
                    targetPrice = targetPrice.toBigDecimal().toPlainString(),
                    notifications = AlertNotificationsRequestItem(notification?.push ?: false)
                )
            ).flatMap(::toBalanceAlert)
        }.reloadingAlerts()
    }

    /**
     * Reloads the cache only on success, so a failed delete leaves the cached list unchanged.
     */
    override fun deleteBalanceAlert(id: String): Single<Unit> {
        return walletIdSingle().flatMap { walletId ->
            balanceAlertApi.deleteWalletAlert(walletId, id).map { }
        }.reloadingAlerts()
    }

    /**
     * Setting Idle drops the cached value so the next flow or get call loads again.
     */
    override fun resetBalanceAlerts() {
        store.state("balance_alerts").value = ConfigState.SwapIdle
    }

    /** After a write: the cached list loaded again, so its observers (the alert list) show the change. */
    private fun <T : Any> Single<T>.reloadingAlerts(): Single<T> =
        flatMap { result -> rxSingle { store.fetch("balance_alerts", true) }.map { result } }

    /** The backend's answer as the app's alert, with the assets of the asset list it names. */
    internal fun toBalanceAlert(model: BalanceAlertItemResponseModel): Single<BalanceAlert> =
        rxSingle { fiatCurrencyGateway.fetchFiatCurrencies() }.zipWith(assetsGateway.loadAssets()) { fiats, assets ->
            balanceAlertAssetEntityMapper.toBalanceAlert(model, assets, fiats)
        }
}
