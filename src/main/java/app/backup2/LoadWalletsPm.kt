package app.backup2

import app.coinrate.CredentialDaoImpl
import app.api3.TransactionRepository
import app.gateway.WalletRepository
import app.analytics.BalanceAnalytics
import ui.fragment.Message
import wallet.create.WalletCreationSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Marks the phrase backed up once the typed words match, and silently drops a failed write.
 */
class LoadWalletsPm(
    val requester: CredentialDaoImpl,
    walletSource: WalletCreationSource,
    val walletRepo: BalanceAnalytics,
    val uiDispatchers: Message
) : BackupBasePresenter(walletSource, uiDispatchers) {
    /**
     * The arguments as the screen's Dagger provider (app.wallet.screen.ScreenProvider) hands them in: the analytics holder
     * from a raw provider, and the credential gateway, whose DAO writes the backup flag.
     */
    constructor(backupObserver: Any, walletProvider: WalletCreationSource, credentialGateway: TransactionRepository, alerts: Message) :
        this((credentialGateway as WalletRepository).credentialDao as CredentialDaoImpl, walletProvider, backupObserver as BalanceAnalytics, alerts)

    /** The analytics holder and the "well done" command, under the names the completion step (app.backup2.TaskRunnable kind 0) reads them by. */
    @JvmField val walletInfo: BalanceAnalytics = walletRepo
    @JvmField val doneAction: me.dmdev.rxpm.Command<Unit> = showWellDoneCommand

    override fun onViewReady() {
        val disposable = requester.setBackupStatus(true)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(WalletsLoadedConsumer(this, 0), IgnoreErrorConsumer)
        disposables.add(disposable)
    }

    /**
     * Swallows refresh errors so a failed refresh leaves the screen as it is, without an error
     * state.
     */
    object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // errors are ignored
        }
    }
}
