/*
 * Extends the base exchange details screen for Jalveno transfer entities. It builds its controller
 * through Lazies, passes question taps on to the view model's relay, and sets up the summary
 * card's title. The view model passed to bindViewModel must also be an ExchangeDetailsPresenter,
 * and ReceiverHandler needs one that is an AlertController2, or the casts throw.
 */
package app.exchange.details

import android.os.Bundle
import android.view.View
import app.exchange.jalveno.JalvenoFullEntity
import app.exchange3.QuestionType
import app.exchange3.TimerInputModel
import app.exchangedetails.presentation.AlertController2
import app.exchangedetails.presentation.ExchangeDetailsFragment as BaseExchangeDetailsFragment
import app.media.ViewUtils
import app.exchange.processing.ControllerSupplier
import bindings2.RecyclerScreenBinding
import io.noone.exchange.ui.exchangedetails.adapter.ExchangeDetailsController
import rxutils.RelayFactory
import app.exchange.jalveno.BaseTransferCriteria
import app.meta.Lazies

abstract class ExchangeDetailsFragment : BaseExchangeDetailsFragment<JalvenoFullEntity<BaseTransferCriteria>, TimerInputModel>() {
    private val controllerLazy = Lazies.create(ControllerSupplier(this, 3))

    /**
     * The cast throws ClassCastException if the stored value is not an ExchangeDetailsController.
     */
    override fun createController(): ExchangeDetailsController = controllerLazy.value as ExchangeDetailsController

    class ReceiverHandler(
        private val receiver: ExchangeDetailsFragment
    ) : Function1<QuestionType, Unit> {
        override fun invoke(p1: QuestionType) {
            // Pushes the tapped question type into the view model's questionRelay through
            // RelayFactory.
            RelayFactory.accept((receiver.viewModel as AlertController2<*, *>).questionRelay, p1)
        }
    }

    override fun bindViewModel(viewModel: AlertController2<JalvenoFullEntity<BaseTransferCriteria>, TimerInputModel>) {
        super.bindViewModel(viewModel)
        val presenter = viewModel as ExchangeDetailsPresenter<*>
        // Makes the string resource inside the title clickable, tied to an InfoLinkClickListener
        // built on the presenter and drawn in the theme's secondary text colour.
        ViewUtils.setClickableLinks(
            binding.summaryCard.titleText,
            arrayOf(getString(2131951696) to InfoLinkClickListener(presenter)),
            ViewUtils.themeColor(this, android.R.attr.textColorSecondary),
            true,
            8
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Runs after super.onViewCreated, then ViewUtils.show makes the title visible.
        binding.summaryCard.titleText.text = getString(2131952121)
        ViewUtils.show(binding.summaryCard.titleText)
    }
}
