package app.ixretra

import app.balance.BalanceRepository
import app.api3.HistoryRepository
import app.api3.ProfileRepository
import app.domain.interactors.BalanceAlertSubscriber
import app.wallet.sync.PushTokenRegistrar
import app.wallet.sync.WatchUserIdUseCase
import app.firebase.FirebaseDataProvider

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
)
