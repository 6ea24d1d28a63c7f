package app.gateway

import currency.FiatCurrencyGateway
import app.alerts2.BalanceAlert
import app.alerts2.NotificationEntity
import app.api3.SessionRepository
import app.api3.TransactionRepository
import app.bundle.subscribeOnIoSingle
import app.bundle.zipPair
import common.ConfigState
import app.data.state.PairStore
import app.mapper.BalanceAlertMapper
import app.notification.NotificationMappers
import balance_alert.AbsolutePercentRuleFirst
import balance_alert.BalanceAlertAssetFirst
import balance_alert.CreateBalanceAlertRequestFirst
import balance_alert.UpdateBalanceAlertRequestFirst
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle
import wallet.alerts.api.WalletAlertApi

class BalanceAlertDataGateway(
    private val balanceAlertApi: WalletAlertApi,
    private val assetsGateway: BalanceRepository,
    private val credentialGateway: TransactionRepository,
    balanceAlertItemEntityMapper: NotificationMappers,
    private val balanceAlertAssetEntityMapper: BalanceAlertMapper,
    paginationEntityMapper: QuoteEntityMapper,
    private val fiatCurrencyGateway: FiatCurrencyGateway,
) : SessionRepository {
    /**
     * Holds one cached alert list per key; every method here uses the single key "balance_alerts",
     * so there is only ever one list.
     */
    private val allBalanceAlertDelegate = PairStore<List<BalanceAlert>, String> {
        // Fetches at most 1000 alerts from page 1 only; alerts beyond that are not loaded.
        walletIdSingle().flatMap { walletId ->
            balanceAlertApi.listMiroTo(walletId, 1, 1000).map { it.result() }
                .flatMap { apiAlerts ->
                    assetsGateway.assets().firstOrError()
                        .map { assets -> balanceAlertAssetEntityMapper.transform(apiAlerts, assets) }
                }
        }.await()
    }

    /**
     * Wallet id is the userId of the first credential emitted; an empty credential list makes the
     * Single fail with NoSuchElementException.
     */
    private val walletIdSingle: () -> Single<String> = {
        credentialGateway.observeCredentials().firstOrError().map(FirstCredentialMapper)
    }

    /**
     * On success the cached list is reset so the next read refetches and includes the new alert.
     */
    override fun createBalanceAlert(
        targetPrice: Double,
        enabled: Boolean,
        notification: NotificationEntity?,
        assets: ArrayList<BalanceAlertAsset>?
    ): Single<BalanceAlert> {
        // Every new asset is priced in the currently selected fiat, read once when the call
        // starts.
        return fiatCurrencyGateway.priceStream().firstOrError().zipPair(walletIdSingle()) { selectedFiat, walletId ->
            balanceAlertApi.createWalletAlert(
                body = CreateBalanceAlertRequestFirst(
                    credentialId = walletId,
                    assets = assets.orEmpty().map {
                        BalanceAlertAssetFirst(
                            assetId = it.assetId,
                            amount = it.amount,
                            fiatId = selectedFiat.id
                        )
                    },
                    absolutePercentRule = AbsolutePercentRuleFirst(
                        value = targetPrice
                    ),
                    mail = notification?.email,
                    sms = notification?.phone,
                    name = notification?.name,
                    description = notification?.description,
                    lock = enabled
                )
            )
        }.doOnSuccess { resetBalanceAlerts() }
            .subscribeOnIoSingle()
    }

    override fun allBalanceAlerts(forceRefresh: Boolean): Flow<ConfigState<List<BalanceAlert>>> {
        return allBalanceAlertDelegate.flow("balance_alerts", forceRefresh)
    }

    /**
     * Fails with NoSuchElementException when no cached alert has this id; forceRefresh decides
     * whether the list is refetched first.
     */
    override fun balanceAlertById(alertId: String, forceRefresh: Boolean): Single<BalanceAlert> {
        return rxSingle { allBalanceAlertDelegate.get("balance_alerts", forceRefresh) }
            .map { alerts -> alerts.first { it.id == alertId } }
    }

    override fun updateBalanceAlert(
        id: String,
        targetPrice: Double,
        enabled: Boolean,
        notification: NotificationEntity?,
        assets: ArrayList<BalanceAlertAsset>?
    ): Single<BalanceAlert> {
        // Unlike create, each asset keeps its own fiatId rather than the selected fiat, and no IO
        // scheduler is applied here.
        return walletIdSingle().flatMap { walletId ->
            balanceAlertApi.updateWalletAlert(
                walletId = walletId,
                id = id,
                body = UpdateBalanceAlertRequestFirst(
                    assets = assets.orEmpty().map {
                        BalanceAlertAssetFirst(
                            assetId = it.assetId,
                            amount = it.amount,
                            fiatId = it.fiatId
                        )
                    },
                    absolutePercentRule = AbsolutePercentRuleFirst(
                        value = targetPrice
                    ),
                    isDeleted = false,
                    mail = notification?.email,
                    sms = notification?.phone,
                    name = notification?.name,
                    description = notification?.description,
                    lock = enabled
                )
            )
        }.doOnSuccess { resetBalanceAlerts() }
    }

    /**
     * Resets the cache only on success, so a failed delete leaves the cached list unchanged.
     */
    override fun deleteBalanceAlert(id: String): Single<Unit> {
        return walletIdSingle().flatMap { walletId ->
            balanceAlertApi.deleteWalletAlert(walletId, id)
        }.doOnSuccess { resetBalanceAlerts() }
    }

    /**
     * Setting Idle drops the cached value so the next flow or get call loads again.
     */
    override fun resetBalanceAlerts() {
        allBalanceAlertDelegate.state("balance_alerts").value = ConfigState.Idle
    }
}
