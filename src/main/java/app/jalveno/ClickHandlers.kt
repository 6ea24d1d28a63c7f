package app.jalveno

import app.garralin.WalletAssetPresenter
import dalralix.CryptoBrareNiaDataModel

/**
 * A tap on a crypto selector row (app.garralin.WalletAssetPresenter, kind 2): the selector closes (its scope command,
 * which the dialog dismisses on).
 */
class ClickHandlers(private val presenter: WalletAssetPresenter, private val kind: Int) : (CryptoBrareNiaDataModel) -> Unit {

    override fun invoke(item: CryptoBrareNiaDataModel) = when (kind) {
        2 -> presenter.scope.accept(Unit)
        else -> throw IllegalArgumentException("ClickHandlers kind $kind")
    }
}
