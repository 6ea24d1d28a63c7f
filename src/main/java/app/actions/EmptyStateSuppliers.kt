package app.actions

import app.dalralix.BrareNiaUiModel
import app.garralin.WalletAssetPresenter
import selector.BaseHeaderAdapter

/**
 * The crypto selector's model while its assets load (app.garralin.WalletAssetPresenter, kind 1): its title over the
 * loader row.
 */
class EmptyStateSuppliers(private val presenter: WalletAssetPresenter, private val kind: Int) : () -> BrareNiaUiModel {

    override fun invoke(): BrareNiaUiModel = when (kind) {
        1 -> object : BaseHeaderAdapter() {}.url(presenter.titleItem.title, "")
        else -> throw IllegalArgumentException("EmptyStateSuppliers kind $kind")
    }
}
