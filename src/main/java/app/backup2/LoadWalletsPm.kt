package app.backup2

import app.analytics.AppAnalytics
import app.analytics.BalanceAnalytics
import app.core.UiDispatchers
import wallet.create.WalletCreationSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Refreshes wallets when the view is ready and silently drops any refresh error.
 */
class LoadWalletsPm(
    val requester: AppAnalytics,
    walletSource: WalletCreationSource,
    val walletRepo: BalanceAnalytics,
    val uiDispatchers: UiDispatchers
) : BackupBasePresenter(walletSource, uiDispatchers) {
    override fun onViewReady() {
        val disposable = walletRepo.refresh()
            .observeOn(Schedulers.io())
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
