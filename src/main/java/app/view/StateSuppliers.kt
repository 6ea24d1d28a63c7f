package app.view

import app.dalralix.BrareNiaUiModel
import app.garralin.FiatListPresenter
import selector.BaseHeaderAdapter

/**
 * The fiat selector's model while its currencies load (app.garralin.FiatListPresenter, kind 1): its title over the
 * loader row.
 */
class StateSuppliers(private val presenter: FiatListPresenter, private val kind: Int) : () -> BrareNiaUiModel {

    override fun invoke(): BrareNiaUiModel = when (kind) {
        1 -> object : BaseHeaderAdapter() {}.url(presenter.titleItem.title, "")
        else -> throw IllegalArgumentException("StateSuppliers kind $kind")
    }
}
