package app.fee

import app.dalralix.BrareNiaUiModel
import app.garralin.WalletAssetPresenter
import selector.BaseHeaderAdapter

/**
 * The crypto selector's model when its assets could not be loaded (app.garralin.WalletAssetPresenter's errorMapper,
 * kind 3): its title over the error row, whose refresh loads the list again.
 */
class ErrorMappers(private val presenter: WalletAssetPresenter, private val kind: Int) : (Throwable) -> BrareNiaUiModel {

    override fun invoke(error: Throwable): BrareNiaUiModel = when (kind) {
        3 -> object : BaseHeaderAdapter() {}.urlOnError(presenter.titleItem.title, "")
        else -> throw IllegalArgumentException("ErrorMappers kind $kind")
    }
}
