package swap

import app.asset4.Asset
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer

/**
 * The account's wallet of [asset] (the first, empty when the account holds none), made the swap's current wallet
 * (the one sent from).
 */
class WalletQuoteSource(private val asset: Asset, private val viewModel: SwapViewModel) : ObservableSource<Optional<Wallet>> {
    override fun subscribe(observer: Observer<in Optional<Wallet>>) {
        viewModel.walletsRepository.observeWalletsForAsset(asset.identifier)
            .firstElement()
            .map { Optional(it.firstOrNull()) }
            .defaultIfEmpty(Optional(null))
            .doOnSuccess(viewModel.walletSubject)
            .toObservable()
            .subscribe(observer)
    }
}

/**
 * An asset picked on one side of the swap against the current wallet (the side sent from): picked for the side sent
 * from ([toAsset] false), the account's wallet of it ([source]) becomes current unless it already is; picked for the
 * side received, a current wallet of the same asset is cleared, since an asset is not swapped for itself.
 */
class SwapWalletMapper(
    private val toAsset: Boolean,
    private val asset: Asset,
    private val viewModel: SwapViewModel,
    private val source: ObservableSource<Optional<Wallet>>,
) : io.reactivex.rxjava3.functions.Function<Optional<Wallet>, ObservableSource<Optional<Wallet>>> {
    override fun apply(current: Optional<Wallet>): ObservableSource<Optional<Wallet>> {
        val same = current.value?.assetId == asset.identifier
        if (toAsset) {
            if (!same) return Observable.just(current)
            viewModel.resetValue(viewModel.walletSubject)
            return Observable.just(Optional(null))
        }
        return if (same) Observable.just(current) else source
    }
}
