package app.fee

import app.dalralix.BrareNiaUiModel
import app.garralin.FiatListPresenter
import selector.BaseHeaderAdapter

/**
 * The fiat selector's model when its currencies could not be loaded (app.garralin.FiatListPresenter's errorMapper,
 * kind 2): its title over the error row, whose refresh loads the list again.
 */
class ErrorStateMappers(private val presenter: FiatListPresenter, private val kind: Int) : (Throwable) -> BrareNiaUiModel {

    override fun invoke(error: Throwable): BrareNiaUiModel = when (kind) {
        2 -> object : BaseHeaderAdapter() {}.urlOnError(presenter.titleItem.title, "")
        else -> throw IllegalArgumentException("ErrorStateMappers kind $kind")
    }
}
