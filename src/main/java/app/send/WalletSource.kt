package app.send

import app.state.StateHolder
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Observable

/** The wallet a send screen works on: the relay holding it and its updates. */
class WalletSource {
    val walletRelay: StateHolder<Wallet> = StateHolder.create()

    fun walletUpdates(): Observable<Wallet> = walletRelay.hide()
}
