/*
 * Turns the interactor's asset stream into ConfigState values for one screen: each distinct
 * emission is flatMapped through TokenWalletMapper, the merged results are debounced and handed to
 * ExchangeHandler, and an error is written to state as EmptyResult by ErrorStateConsumer. state
 * starts as SwapIdle, and results() exposes it without its accept side.
 */
package app.domain.interactors

import common.ConfigState
import app.state.StateHolder
import app.exchange.ExchangeHandler
import app.wallet.sync.TxAddressResolver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.domain.interactors.WalletViewState as AssetDetailsInteractor
import wallets.WalletsRepository

class AssetDetailsStore(
    val assetDetailsInteractor: AssetDetailsInteractor,
    val blockExplorerInteractor: TxAddressResolver,
    val walletsRepository: WalletsRepository
) {

    val state: StateHolder<ConfigState<String>> = StateHolder.createDefault(ConfigState.SwapIdle)

    /**
     * Only builds the chain; nothing runs until it is subscribed, then on the io scheduler. A
     * concurrency of Integer.MAX_VALUE keeps every inner wallet stream live at once, and the 10 ms
     * debounce passes only a value followed by 10 ms of quiet.
     */
    fun loadDetails() =
        assetDetailsInteractor.observeAssets()
            .distinctUntilChanged()
            .flatMap(TokenWalletMapper<Any, Any>(this), Integer.MAX_VALUE)
            .debounce(10, TimeUnit.MILLISECONDS)
            .doOnNext(ExchangeHandler(this))
            .doOnError(ErrorStateConsumer<Any>(this))
            .subscribeOn(Schedulers.io())

    // What AssetsViewModel watches: the store's state as it changes.
    fun results(): Observable<ConfigState<String>> = state.hide()
}
