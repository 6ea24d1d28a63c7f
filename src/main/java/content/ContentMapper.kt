package content

import app.exchange.details.ExchangeDetailsPresenter
import app.exchange3.ExchangeDetailsContent
import app.exchange3.PreviewDetailsModel

/**
 * A swap details model's content by [kind]. 2 (app.exchange.details.ExchangeDetailsPresenter.getResultMapper): the
 * loaded preview with the details' input (the quote timer and amount), as the model's preview factory builds it from the
 * fee, its asset, the fiat symbol, the option's amounts, the wallet sent from and the asset got.
 */
class ContentMapper(private val presenter: ExchangeDetailsPresenter<*>, private val kind: Int) :
    (PreviewDetailsModel<*, *>) -> ExchangeDetailsContent {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(model: PreviewDetailsModel<*, *>): ExchangeDetailsContent = when (kind) {
        2 -> presenter.getSortOrder().buildPreview(
            presenter.fromAsset, presenter.toAsset, model.fiatSymbol, presenter.fiatPrice, model.sendWallet, model.getAsset,
            model.additional as common.Optional<app.exchange3.TimerInputModel>,
        )
        else -> throw IllegalArgumentException("ContentMapper kind $kind")
    }
}
