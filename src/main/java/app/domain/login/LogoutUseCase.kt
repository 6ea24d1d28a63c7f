package app.domain.login

import app.cardano.CardanoGateway as ApiClient
import app.api3.SessionRepository as BalanceAlertGateway
import app.api3.CacheRepository
import app.api3.PaymentRepository
import app.api3.PreferencesStore
import app.api3.ProfileRepository
import app.api3.TransactionRepository
import app.alerts2.LockOption
import app.domain.interactors.DataStoreDependencies
import app.sdk.component.SdkComponent
import app.evm.data.EvmDataGateway as WalletDao
import app.transaction4.SessionRepository
import app.transactions2.TronGateway
import app.litecoin.data.LtcDataGateway as WalletRepository
import backup.BackupManager
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import dapp.DappStorage
import renlelix.domain.RenleLixGateway as XinFinGateway
import bitcoincash.BitcoinCashGateway
import doge.DogeGateway
import assets.BalanceRepository
import assets.DataStoreGateway
import bitcoin.BitcoinGateway2
import ripple.RippleGateway
import wallet.data2.WalletDataSource

/**
 * Gathers every store and gateway that logout must reset; dappBrowserStorage is taken as a plain
 * parameter, not kept as a property. The notifications list's gateway is cleared by WalletDisconnectTask.
 */
class LogoutFromBackupAlertUseCase(val credentialGateway: TransactionRepository,
                    val dogeGateway: DogeGateway,
                    val cardanoGateway: ApiClient,
                    val litecoinGateway: WalletRepository,
                    val bchGateway: BitcoinCashGateway,
                    val xdcGateway: XinFinGateway,
                    val notificationStatusGateway: PreferencesStore,
                    val assetsGateway: BalanceRepository,
                    val dataStoreGateway: DataStoreGateway,
                    val permissionsAlertInteractor: DataStoreDependencies,
                    val evmGateway: WalletDao,
                    val tronGateway: TronGateway,
                    val solanaGateway: SessionRepository,
                    val priceAlertsGateway: ProfileRepository,
                    val balanceAlertGateway: BalanceAlertGateway,
                    val notificationsGateway: CacheRepository,
                    val socketInteractor: SdkComponent,
                    val configGateway: PaymentRepository,
                    val rippleGateway: RippleGateway,
                    val tonGateway: WalletDataSource,
                    dappBrowserStorage: DappStorage,
                    val backupStorageGateway: BackupManager,
                    val bitcoinModernGateway: BitcoinGateway2) {

    /**
     * shouldClearAssets decides whether config and socket-interactor state are cleared too; the
     * chain clears every gateway either way.
     */
    fun logout(
        shouldClearAssets: kotlin.Boolean,
    ): Completable {
        // With shouldClearAssets false this step is an already-completed Completable, so it adds
        // nothing to the merge.
        val logoutConfig: Completable = if (shouldClearAssets) configGateway.observeConfig()
            else Completable.complete()

        // rxCompletable defers the body until subscription, so clear() only runs once the merged
        // chain is subscribed.
        val logoutHistoryStream =
            rxCompletable {
                if (shouldClearAssets) {
                    socketInteractor.clear()
                }
            }

        val assetsStream = assetsGateway.clear()

        val disconnectBtcStream =
            rxCompletable {
                bitcoinModernGateway.clear()
            }

        // The doge gateway is cleared twice.
        val disconnectDogeStream = dogeGateway.clear()
        // Both doge Completables enter the merge, so dogeGateway.clear() is invoked twice when the
        // method runs.
        val repeatedDogeStream = dogeGateway.clear()

        val disconnectLtcStream =
            rxCompletable {
                litecoinGateway.clear()
            }

        val disconnectCardanoStream = cardanoGateway.clear()

        val disconnectBchStream =
            rxCompletable {
                bchGateway.clear()
            }

        val disconnectXdcStream =
            rxCompletable {
                xdcGateway.clearCachedAddress()
            }

        val disconnectEvmStream =
            rxCompletable {
                evmGateway.clear()
            }

        val disconnectTronStream =
            rxCompletable {
                tronGateway.clear()
            }

        val socketStream = Completable.fromAction(socketInteractor::disconnect)

        // All streams go into one list, so adding a gateway to logout means adding its stream
        // here.
        val mergedStream = Completable.merge(listOf(
            assetsStream,
            logoutConfig,
            disconnectBtcStream,
            disconnectDogeStream,
            repeatedDogeStream,
            disconnectLtcStream,
            disconnectCardanoStream,
            disconnectBchStream,
            disconnectXdcStream,
            disconnectEvmStream,
            disconnectTronStream,
            socketStream,
            credentialGateway.setLockOption(LockOption.SIX_DIGITS),
            notificationStatusGateway.clear(),
            credentialGateway.setStartBlockingTime(0L),
            credentialGateway.setMistakesCounter(0),
            rxCompletable {
                solanaGateway.clear()
            },
            rxCompletable {
                rippleGateway.logout()
            },
            rxCompletable {
                tonGateway.clear()
            },
            logoutHistoryStream,
        ))

        // balanceAlertGateway and priceAlertsGateway are cleared in blocks chained after the
        // merged stream, not inside the list.
        return mergedStream.doOnComplete {
            balanceAlertGateway.resetBalanceAlerts()
        }.doOnComplete {
            priceAlertsGateway.resetUsedAssets()
        }
    }

}
