/*
 * On each visibility change, subscribes again to the wallet balances, maps them through
 * presenter.dispatchEvent and delivers results to balanceDispatcher.
 */
package app.mainscreen

import app.bundle.observeOnMainSingle
import app.bundle.subscribeOnIoSingle
import app.balance.source.BalanceFlow
import app.functional.Consumer
import logging.Logger

class OnVisibilityChanged<T>(val presenter: MainPresenter) :
    Consumer<Boolean> {

    override fun accept(value: Boolean) {
        // The subscription is added to presenter.disposables. Errors are only logged, so a failure
        // ends this subscription without reaching the dispatcher.
        presenter.disposables.add(BalanceFlow(presenter.walletChangesSource.observeBalances()).map(presenter::dispatchEvent).subscribeOnIoSingle().observeOnMainSingle().subscribe(presenter.balanceDispatcher, { Logger.LoggerInstance.e(it) }))
    }

}
