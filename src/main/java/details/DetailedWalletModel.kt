package details

import io.reactivex.rxjava3.disposables.Disposable

/**
 * A wallet screen's model with a pull-to-refresh flag, as its refresh handler reaches it (app.exchange.ExchangeHandler's
 * refresh branch, actions.WalletActions kind 1).
 */
interface DetailedWalletModel {
    /** Whether the refresh indicator shows (a state holder the handlers post to). */
    val refreshing: Any

    /** The pending reset of [refreshing]; replaced on each refresh. */
    var resetTask: Disposable?
}
