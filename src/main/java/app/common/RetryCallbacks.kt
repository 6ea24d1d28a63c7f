package app.common

import app.garralin.FiatListPresenter

/**
 * The fiat selector's retry (app.garralin.FiatListPresenter, kind 1), run when a load gave nothing to show: the
 * currencies are loaded again.
 */
class RetryCallbacks(private val presenter: FiatListPresenter, private val kind: Int) : () -> Unit {

    override fun invoke() = when (kind) {
        1 -> presenter.subscribeContent()
        else -> throw IllegalArgumentException("RetryCallbacks kind $kind")
    }
}
