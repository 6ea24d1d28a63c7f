package app.view

import app.garralin.WalletAssetPresenter

/**
 * The crypto selector's retry (app.garralin.WalletAssetPresenter, kind 4), run when a load gave nothing to show: the
 * assets are loaded again.
 */
class RetryActions(private val presenter: WalletAssetPresenter, private val kind: Int) : () -> Unit {

    override fun invoke() = when (kind) {
        4 -> presenter.subscribeContent()
        else -> throw IllegalArgumentException("RetryActions kind $kind")
    }
}
