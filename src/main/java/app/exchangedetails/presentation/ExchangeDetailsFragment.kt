package app.exchangedetails.presentation

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DefaultItemAnimator as DurationItemAnimator
import app.exchange.ui.model.ExchangeBtnUiState
import com.jakewharton.rxbinding4.view.clicks
import details.ExchangeDetailsPm
import infodialog.InfoDialogFragment
import app.base.KeyboardAwareFragment
import me.dmdev.rxpm.bindTo
import app.media.applyInsets
import app.media.hide
import app.media.show
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import exchange.EpoxyItemSpacingDecoration
import androidx.recyclerview.widget.RecyclerView
import io.noone.exchange.R
import io.noone.exchange.databinding.ScreenExchangeDetailsBinding
import io.noone.exchange.ui.exchangedetails.adapter.ExchangeDetailsController

/**
 * Base screen for exchange details; subclasses supply the list controller and the concrete
 * presenter types.
 */
abstract class ExchangeDetailsFragment<T : Any, M : Any> :
    KeyboardAwareFragment<ExchangeDetailsPm, ScreenExchangeDetailsBinding>(R.layout.screen_exchange_details) {

    final override fun createBindingFactory(): (View) -> ScreenExchangeDetailsBinding = ScreenExchangeDetailsBinding::bind


    internal abstract fun createController(): ExchangeDetailsController

    /** The list's controller of the current view (createController's). */
    private lateinit var controller: ExchangeDetailsController

    /**
     * Wires presenter outputs to the screen and both button clicks back into the presenter.
     */
    override fun bindPresenter(viewModel: ExchangeDetailsPm) {
        viewModel.results bindTo { controller.submitContent(it) }
        viewModel.progressState bindTo ::setProgressVisible
        viewModel.menuEvents bindTo { AlertDialog.Builder(requireContext()).setMessage(it).setPositiveButton(android.R.string.ok, null).show() }
        viewModel.screenEvents bindTo { InfoDialogFragment.newInstance(it.title, it.description).show(parentFragmentManager, InfoDialogFragment::class.java.name) }
        viewModel.actionEvents bindTo ::setButtonState
        binding.summaryCard.actionView.clicks().bindTo(viewModel.summaryClickConsumer)
        binding.primaryButton.clicks().bindTo(viewModel.primaryClickConsumer)
    }

    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.viewClickHandlerWrapper.show()
        } else {
            binding.viewClickHandlerWrapper.hide()
        }
    }

    /**
     * Progress overlay starts hidden so the screen is usable until a load begins.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setProgressVisible(false)
        binding.summaryCard.titleText.text = getText(R.string.exchange_preview_toolbar_title)
        binding.root.applyInsets()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // createController is called once per view creation, so each new view gets a fresh
            // controller and adapter.
            adapter = createController().also { controller = it }.adapter
            addItemDecoration(EpoxyItemSpacingDecoration(requireContext()))
            // Moves animate slightly longer than adds and removes, 250 ms against 180 ms.
            itemAnimator = DurationItemAnimator().apply {
                addDuration = 180
                removeDuration = 180
                moveDuration = 250
            }

        }
    }


    /** The confirm button: enabled while the option can be confirmed, disabled while the order is made and once it is. */
    fun setButtonState(state: ExchangeBtnUiState) {
        binding.primaryButton.isEnabled = state is ExchangeBtnUiState.ExchangeUnavailable
    }

}
