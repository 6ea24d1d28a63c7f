package policies

import app.wallet.state.Requests
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Observable

/** Which wallets the send screen warns about, and when that may have changed. */
interface WalletPolicy {
    fun needsWarning(wallet: Wallet): Boolean

    fun changes(): Observable<Unit>

    /** Asks the app's sync manager to sync the request's wallets now (app.exchange4.WalletObserver: a newly picked wallet). */
    fun accept(request: Requests.WalletRequest) =
        io.noone.androidwallet.App.appComponent.dataStoreProvider.get().requestSync(request)
}
