package app.media

import app.garralin.WalletAssetPresenter
import dalralix.CryptoBrareNiaDataModel
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import state.ContentResult

/**
 * The crypto selector's content (app.garralin.WalletAssetPresenter, kind 3): each load of the buy flow's assets,
 * joined with the held wallets as they change (WalletsAssetsCombiner), so every asset row carries its wallet.
 */
class ContentSuppliers(private val presenter: WalletAssetPresenter, private val kind: Int) : () -> Flowable<ContentResult<List<CryptoBrareNiaDataModel>>> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Flowable<ContentResult<List<CryptoBrareNiaDataModel>>> = when (kind) {
        // LATEST keeps only the newest load when the list is slower than the source.
        3 -> Flowable.combineLatest(
            presenter.walletsRepository.observeAllWallets(),
            presenter.currencyDataSource.source.getCollection().toFlowable(BackpressureStrategy.LATEST),
            WalletAssetPresenter.WalletsAssetsCombiner
        ) as Flowable<ContentResult<List<CryptoBrareNiaDataModel>>>
        else -> throw IllegalArgumentException("ContentSuppliers kind $kind")
    }
}
