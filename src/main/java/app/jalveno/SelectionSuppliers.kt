package app.jalveno

import app.garralin.WalletAssetPresenter
import common.Optional
import io.reactivex.rxjava3.core.Single

/**
 * The crypto selector's checked row (app.garralin.WalletAssetPresenter, kind 2): the asset id it was opened with.
 */
class SelectionSuppliers(private val presenter: WalletAssetPresenter, private val kind: Int) : () -> Single<Optional<String>> {

    override fun invoke(): Single<Optional<String>> = when (kind) {
        2 -> Single.just(Optional(presenter.selectedId))
        else -> throw IllegalArgumentException("SelectionSuppliers kind $kind")
    }
}
