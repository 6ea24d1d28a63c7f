/*
 * Base screen for exchange details. It inflates the exchange-details layout and routes the view
 * model's result, screen, menu and action streams to handler objects. It also feeds summary-card
 * and primary-button clicks back into the view model's consumers. Subclasses fix the generic types
 * and supply an ExchangeDetailsController whose adapter fills the recycler list. onViewCreated
 * hides the progress overlay, sets the summary title, applies insets, and configures the list's
 * layout manager, spacing decoration and item animation timings.
 */
package app.exchangedetails.presentation

import app.navigation.ActionDispatcher
import app.navigation.MenuActionHandler
import app.navigation.ScreenActionHandler
import app.alertsettings.ui.AlertsScreenCallbacks
import app.animation.AnimationHelper
import app.animators.DurationItemAnimator
import com.jakewharton.rxbinding4.view.clicks
import exchange.EpoxyItemSpacingDecoration
import app.base.KeyboardAwareFragment
import me.dmdev.rxpm.bindTo
import app.rx.collectIn
import app.rx.observe
import app.media.applyInsets
import app.media.hide
import app.media.show
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.noone.exchange.R
import io.noone.exchange.databinding.ScreenExchangeDetailsBinding
import io.noone.exchange.ui.exchangedetails.adapter.ExchangeDetailsController

abstract class ExchangeDetailsFragment<T : Any, M : Any> :
    KeyboardAwareFragment<AlertController2<T, M>, ScreenExchangeDetailsBinding>(R.layout.screen_exchange_details) {

    /**
     * Final so subclasses keep the same binding; the bind function must match the layout passed to
     * the constructor.
     */
    final override fun createBindingFactory(): (View) -> ScreenExchangeDetailsBinding = ScreenExchangeDetailsBinding::bind


    /**
     * Called once on every onViewCreated; the returned controller's adapter becomes the recycler
     * view's adapter.
     */
    abstract fun createController(): ExchangeDetailsController

    override fun bindViewModel(viewModel: AlertController2<T, M>) {
        viewModel.results.collectIn(AlertsScreenCallbacks(this, 4))
        viewModel.screenEvents.observe(ScreenActionHandler(this, 3))
        viewModel.menuEvents.collectIn(MenuActionHandler(this, 3))
        viewModel.actionEvents.collectIn(ActionDispatcher(this, 3))
        binding.summaryCard.actionView.clicks().bindTo(viewModel.summaryClickConsumer)
        binding.primaryButton.clicks().bindTo(viewModel.primaryClickConsumer)
    }

    /**
     * Toggles the click-handler wrapper view; onViewCreated starts it hidden before any work is
     * shown.
     */
    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.viewClickHandlerWrapper.show()
        } else {
            binding.viewClickHandlerWrapper.hide()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setProgressVisible(false)
        binding.summaryCard.titleText.text = getText(R.string.exchange_preview_toolbar_title)
        binding.root.applyInsets()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = createController().adapter
            addItemDecoration(EpoxyItemSpacingDecoration(requireContext()))
            AnimationHelper()
            // Add and remove animations share 180, while moves take longer at 250, so reordering
            // reads slower than insertion.
            itemAnimator = DurationItemAnimator().apply {
                addDuration = 180
                removeDuration = 180
                moveDuration = 250
            }

        }
    }

}
