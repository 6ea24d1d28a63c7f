package app.click

import app.garralin.FiatListPresenter
import dalralix.FiatBrareNiaDataModel

/**
 * A tap on a fiat selector row (app.garralin.FiatListPresenter, kind 1): the selector closes (its scope command,
 * which the dialog dismisses on).
 */
class ItemClickHandlers(private val presenter: FiatListPresenter, private val kind: Int) : (FiatBrareNiaDataModel) -> Unit {

    override fun invoke(item: FiatBrareNiaDataModel) = when (kind) {
        1 -> presenter.scope.accept(Unit)
        else -> throw IllegalArgumentException("ItemClickHandlers kind $kind")
    }
}
