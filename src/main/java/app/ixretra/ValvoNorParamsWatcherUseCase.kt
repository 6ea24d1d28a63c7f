package app.ixretra

import assets.BalanceRepository
import app.api3.HistoryRepository
import app.api3.ProfileRepository
import app.domain.interactors.BalanceAlertSubscriber
import app.wallet.sync.PushTokenRegistrar
import app.wallet.sync.WatchUserIdUseCase
import app.firebase.FirebaseDataProvider
import app.session.SessionDependencies
import app.valvonor.ValvoNorParams
import app.wallet.sync.CredentialAddressExtractor
import common.ConfigState
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.asObservable

/**
 * Gateways used to watch the Customer.io parameters
 */
class ValvoNorParamsWatcherUseCase(
    val firebaseDataProvider: FirebaseDataProvider,
    val userGateway: WatchUserIdUseCase,
    val priceAlertsGateway: ProfileRepository,
    val assetsGateway: BalanceRepository,
    val marketGateway: HistoryRepository,
    val balanceGateway: BalanceAlertSubscriber,
    val settingsProvider: PushTokenRegistrar
) : SessionDependencies {

    /**
     * The push profile's attributes: the installation id, the user id (the first credential's), whether
     * transaction pushes are on and whether alerts were added; again whenever one of them changes.
     */
    override fun observeProfileAttributes(): Observable<ValvoNorParams> =
        Observable.combineLatest(
            firebaseDataProvider.getInstallationId().toObservable(),
            userGateway.credentialGateway.observeCredentials().map(CredentialAddressExtractor).toObservable(),
            Observable.wrap(settingsProvider.notificationStatusGateway.observeTransactionNotifications()),
            watchHasAlerts(),
            ValvoNorParamsCombiner,
        )

    /**
     * Balance alerts exist, or a price alert is set on an asset the app lists (HasAnyAlertsCombiner).
     * An alert list that cannot be loaded counts as empty.
     */
    fun watchHasAlerts(): Observable<Boolean> =
        Observable.combineLatest(
            balanceGateway.balanceAlertGateway.observeAlerts(false).asObservable()
                .filter { it is ConfigState.SwapReady || it is ConfigState.EmptyResult }
                .map { (it as? ConfigState.SwapReady)?.items.orEmpty() }
                .onErrorReturnItem(emptyList()),
            priceAlertsGateway.observeUsedAssets(false).asObservable().onErrorReturnItem(emptyList()),
            assetsGateway.loadAssets().toObservable().onErrorReturnItem(emptyList()),
            marketGateway.observeMarkets().asObservable().onErrorReturnItem(emptyList()),
            HasAnyAlertsCombiner,
        )
}
