package consumers

import app.exchange.ui.SendAssetCombiner
import app.exchange.ui.SendViewModel
import app.exchange.ui.ThrowableIgnorer
import app.wallet.litecoin.LitecoinActionHandler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumes a screen's config; [kind] picks what is done with it.
 * Kind 11 (app.exchange.ui.SendViewModel): the exchange's common range text ("0" until a send wallet and an asset to get
 * are there and the typed amount is blank) follows the form's sides, joined by app.exchange.ui.SendAssetCombiner
 * (app.wallet.litecoin.LitecoinActionHandler kind 9), into the memo relay; a newer config replaces the range
 * subscription still running (loadDisposable).
 */
class ConfigConsumer(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            11 -> {
                val viewModel = target as SendViewModel
                val sides = Observable.combineLatest(
                    viewModel.selectedTypeRelay.hide(),
                    viewModel.interactor.observeSendWallet(),
                    viewModel.interactor.observeAsset(),
                    viewModel.amountInputRelay.hide(),
                    SendAssetCombiner,
                )
                viewModel.loadDisposable?.dispose()
                viewModel.loadDisposable = sides
                    .switchMap { state -> LitecoinActionHandler(viewModel, 9).apply(state) as ObservableSource<String> }
                    .subscribe({ range -> viewModel.memoRelay.accept(range) }, ThrowableIgnorer.INSTANCE)
            }
            else -> throw IllegalArgumentException("ConfigConsumer: unknown kind $kind")
        }
    }
}
