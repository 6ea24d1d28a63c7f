/*
 * Bundles the gateways and repositories that login and logout code needs into one holder filled
 * through its constructor. Every constructor parameter is exposed as a property. Two aliases
 * expose the socket component and the notification preference store under other names.
 * completeLogout runs the final logout resets only when something subscribes to it.
 */
package app.domain.login

import bch.BitcoinCashGateway
import app.bitcoin.BitcoinGateway2 as BitcoinModernGateway
import app.cardano.CardanoGateway as ApiClient
import doge.DogeGateway
import app.evm.data.EvmDataGateway as WalletDao
import app.api3.CacheRepository
import app.api3.PreferencesStore
import app.api3.ProfileRepository
import gateways.SessionRepository
import app.api3.TransactionRepository
import app.domain.interactors.DataStoreDependencies
import app.wallet2.WalletRepository
import ripple.RippleGateway
import app.sdk.component.SdkComponent
import app.transaction4.SessionRepository as SolanaSessionRepository
import storage.BalanceRepository
import storage.DataStoreGateway
import wallet.data2.WalletDataSource
import app.transactions2.TronGateway
import renlelix.domain.RenleLixGateway as XinFinGateway

/**
 * sessionGateway is the only nullable dependency, so callers must handle its absence. Several
 * parameter types are import aliases, so the type name written here can differ from the class that
 * is imported.
 */
class GatewayHolder (
    val credentialGateway: TransactionRepository,
    val dogeGateway: DogeGateway,
    val cardanoGateway: ApiClient,
    val litecoinGateway: WalletRepository,
    val bchGateway: BitcoinCashGateway,
    val xdcGateway: XinFinGateway,
    val notificationStatusGateway: PreferencesStore,
    val assetsGateway: BalanceRepository,
    val dataStoreGateway: DataStoreGateway,
    val sessionGateway: DataStoreDependencies?,
    val evmGateway: WalletDao,
    val tronGateway: TronGateway,
    val solanaGateway: SolanaSessionRepository,
    val priceAlertsGateway: ProfileRepository,
    val balanceAlertGateway: SessionRepository,
    val notificationsGateway: CacheRepository,
    val socketInteractor: SdkComponent,
    val rippleGateway: RippleGateway,
    val tonGateway: WalletDataSource,
    val bitcoinModernGateway: BitcoinModernGateway
){
    /** The socket's session: the logout backup alert's cleanup disconnects it. */
    val sessionStore: SdkComponent
        get() = socketInteractor

    /** The notification settings: the logout backup alert's cleanup clears them. */
    val cache: PreferencesStore
        get() = notificationStatusGateway

    /** The last step of a logout: the balance alerts and the used assets are forgotten. */
    fun completeLogout(): io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.fromAction {
        // Completable.fromAction defers both resets until subscription. If this first reset
        // throws, the second one does not run and the error goes to the subscriber.
        balanceAlertGateway.resetBalanceAlerts()
        priceAlertsGateway.resetUsedAssets()
    }

}
