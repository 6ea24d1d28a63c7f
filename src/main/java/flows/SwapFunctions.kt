package flows

import app.exchange.jalveno.SelectedAssetEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import swap.SwapViewModel

/**
 * The send screen's step on new asset prices (app.exchange.ExchangeHandler kind 6, kind 14 here): the swap's current wallet
 * and asset are set again, so what is worked out from them (quote, fee, converted amount) follows the new prices.
 */
class SwapFunctions(private val inputs: SwapViewModel, private val kind: Int) : Function<SelectedAssetEntity, Completable> {
    override fun apply(selected: SelectedAssetEntity): Completable = Completable.fromAction {
        inputs.walletSubject.accept(selected.sendWallet)
        inputs.assetSubject.accept(selected.getAsset)
    }
}
