package exchange

import app.exchange.jalveno.AssetFullEntity
import app.exchange.ui.SendViewModel
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.Consumer

/** A screen's exchange selection, once loaded; [kind] selects the screen ([target]). */
class ExchangeConsumer(private val target: Any, private val kind: Int) : Consumer<Pair<Optional<Wallet>, Optional<AssetFullEntity>>> {
    /** Kind 5 (app.exchange.ui.SendViewModel): the swap starts on the wallet to send from and the asset to get. */
    override fun accept(selection: Pair<Optional<Wallet>, Optional<AssetFullEntity>>) {
        val swap = (target as SendViewModel).interactor
        // Only the start: a pair the form set first (its picks, a link's preset; both load on the io thread too) stays.
        if (swap.walletSubject.value?.isPresent == true) return
        swap.walletSubject.accept(selection.first)
        swap.assetSubject.accept(selection.second)
    }
}
