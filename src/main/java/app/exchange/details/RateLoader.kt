package app.exchange.details

import io.reactivex.rxjava3.disposables.SerialDisposable
import swap.SwapViewModel

/**
 * Prices an exchange's pair again in the swap form (app.wallet.ripple.WalletStateCombiner kind 12): the asset of
 * [fromId] is picked as the sent side, then the asset of [toId] as the received side, as SwapViewModel.selectAsset
 * does for a picked asset. One load at a time: a new one ends the last, held in [subscription].
 */
class RateLoader(private val form: SwapViewModel, private val subscription: SerialDisposable) {
    fun load(toId: String, fromId: String) {
        subscription.set(form.selectAsset(fromId, false).andThen(form.selectAsset(toId, true)).subscribe({}, ErrorLogger))
    }
}
