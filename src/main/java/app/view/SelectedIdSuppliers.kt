package app.view

import app.garralin.FiatListPresenter
import common.Optional
import io.reactivex.rxjava3.core.Single

/**
 * The fiat selector's checked row (app.garralin.FiatListPresenter, kind 1): the currency code it was opened with.
 */
class SelectedIdSuppliers(private val presenter: FiatListPresenter, private val kind: Int) : () -> Single<Optional<String>> {

    override fun invoke(): Single<Optional<String>> = when (kind) {
        1 -> Single.just(Optional(presenter.selectedId))
        else -> throw IllegalArgumentException("SelectedIdSuppliers kind $kind")
    }
}
