package commandflows

import app.exchange4.AmountSendPresenter
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import walletinfo.WalletInfoLoader

/** Loading is not shown while the connection is lost: the connection error shows instead. [kind] 12: the amount-send screen. */
class LoadingMapper(private val presenter: AmountSendPresenter, private val kind: Int) : Function<Boolean, Observable<Boolean>> {
    override fun apply(loading: Boolean): Observable<Boolean> =
        Observable.just(loading && presenter.connectionErrorState.valueOrNull != true)
}

/** The wallet read again through [loader] (its info may have changed on the screen it came back from). [kind] 11. */
class WalletInfoMapper(private val loader: WalletInfoLoader, private val kind: Int) : Function<Wallet, Observable<Wallet>> {
    override fun apply(wallet: Wallet): Observable<Wallet> =
        loader.load(wallet).map(AmountSendPresenter.WalletUnwrapper).toObservable()
}
