package app.exchange.details

import android.os.Bundle
import android.view.View
import app.exchange3.QuestionType
import details.ExchangeDetailsPm
import app.exchangedetails.presentation.ExchangeDetailsFragment as BaseExchangeDetailsFragment
import app.media.colorFromAttr
import app.media.makeLinks
import app.media.show
import io.noone.exchange.ui.exchangedetails.adapter.ExchangeDetailsController
import io.noone.exchange.ui.exchangedetails.jalveno.ExchangeDetailsJalvenoController
import app.meta.Lazies
import exchange.ExchangePreviewEpoxyModel

abstract class ExchangeDetailsFragment : BaseExchangeDetailsFragment<Any, Any>() {
    /**
     * The controller is built lazily on first createController() call, not at fragment construction.
     */
    private val controllerLazy = Lazies.create {
        ExchangeDetailsJalvenoController(ReceiverHandler(this)).apply { preview = ExchangePreviewEpoxyModel().apply { id("preview") } }
    }

    override fun createController(): ExchangeDetailsController = controllerLazy.value

    class ReceiverHandler(
        private val receiver: ExchangeDetailsFragment
    ) : Function1<QuestionType, Unit> {
        override fun invoke(p1: QuestionType) {
            // A question icon's tap goes to the screen's model, which explains it.
            receiver.presentationModel.questionRelay.accept(p1)
        }
    }

    /**
     * super runs first so that the binding and base wiring exist before the spans are applied.
     */
    override fun bindPresenter(viewModel: ExchangeDetailsPm) {
        super.bindPresenter(viewModel)
        val presenter = viewModel
        // Turns the resource string in titleText into a clickable span whose click goes to
        // the presenter's summary info.
        binding.summaryCard.titleText.makeLinks(
            arrayOf(getString(2131951696) to View.OnClickListener { presenter.summaryClickConsumer.accept(Unit) }),
            colorFromAttr(android.R.attr.textColorSecondary),
            true,
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.summaryCard.titleText.text = getString(2131952121)
        (binding.summaryCard.titleText).show()
    }
}
