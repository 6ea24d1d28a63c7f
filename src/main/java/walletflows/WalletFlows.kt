package walletflows

import app.exchange4.AmountSendPresenter
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/** The typed address is stored for the send. [kind] 9: the amount-send screen. */
class AddressTextHandler(private val presenter: AmountSendPresenter, private val kind: Int) : Consumer<String> {
    override fun accept(text: String) = presenter.sendStore.addressText.accept(text)
}

/** The wallet as stored now (its balance and fiat price), read again on each balance change. [kind] 7. */
class WalletBalanceMapper(private val presenter: AmountSendPresenter, private val kind: Int) : Function<Wallet, Observable<Wallet>> {
    override fun apply(wallet: Wallet): Observable<Wallet> =
        presenter.walletInfoLoader.load(wallet).map(AmountSendPresenter.WalletUnwrapper).toObservable()
}
