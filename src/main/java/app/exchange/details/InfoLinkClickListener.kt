package app.exchange.details

import android.view.View

/** The swap details' title link (app.exchange.details.ExchangeDetailsFragment): a tap goes to the model's summary action. */
class InfoLinkClickListener(private val presenter: ExchangeDetailsPresenter<*>) : View.OnClickListener {
    override fun onClick(view: View) = presenter.summaryClickConsumer.accept(Unit)
}
