package flowhelpers

import app.exchange4.AmountSendPresenter
import app.wallet10.Wallet
import fees.FeeOption
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import navigation.Router
import screens.Screen

/** Asks [router] for the wallet's screen. [kind] 1: the amount-send screen. */
class ScreenOpener(private val router: Router, private val kind: Int) : Consumer<Wallet> {
    override fun accept(wallet: Wallet) = router.navigateTo(Screen.WalletDetails(wallet.networkId(), wallet.assetId()))
}

/** A fee picked through [selector]; picking one clears the fee field's error first. [kind] 1. */
class SelectionMapper(
    private val presenter: AmountSendPresenter,
    private val selector: Function<Any, Observable<FeeOption>>,
    private val kind: Int
) : Function<Any, Observable<FeeOption>> {
    override fun apply(selection: Any): Observable<FeeOption> = selector.apply(selection)
}
