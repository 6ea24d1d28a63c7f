package app.exchangedetails.presentation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.KeyboardAwareFragment
import app.exchange3.ButtonUiState
import app.exchange3.ExchangeDetailsContent
import app.media.applyInsets
import app.media.hide
import app.media.show
import com.jakewharton.rxbinding4.view.clicks
import exchange.EpoxyItemSpacingDecoration
import exchange.ExchangePreviewEpoxyModel
import infodialog.InfoDialogFragment
import io.noone.exchange.R
import io.noone.exchange.databinding.ScreenExchangeDetailsBinding
import io.noone.exchange.ui.exchangedetails.adapter.ExchangeDetailsController
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import me.dmdev.rxpm.bindTo

/**
 * The exchange details screen over the details model [AlertController2] (the first commit's form of
 * ExchangeDetailsFragment's base, which the DEX details screen app.balance3.ExchangeDetailsDexFragment extends):
 * the model's rows in [detailsController]'s list, its button state, its info and error dialogs, and the
 * confirm button's clicks.
 */
abstract class ExchangeDetailsModelFragment :
    KeyboardAwareFragment<AlertController2<*, *>, ScreenExchangeDetailsBinding>(R.layout.screen_exchange_details) {

    /** The list's controller (the DEX controller, app.pin.DexDetailsViewFactory kind 1). */
    abstract val detailsController: ExchangeDetailsController

    override fun createBindingFactory(): (View) -> ScreenExchangeDetailsBinding = ScreenExchangeDetailsBinding::bind

    override fun onBindPresentationModel(pm: AlertController2<*, *>) {
        pm.untilUnbind.add(
            pm.results.observable.ofType(ExchangeDetailsContent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { detailsController.submitContent(it) }
        )
        pm.loadingRelay bindTo ::setButtonState
        pm.eventSource bindTo { showInfo(it.title, it.description) }
        pm.errors bindTo { showInfo(null, getString(R.string.default_error)) }
        binding.primaryButton.clicks().bindTo(pm.confirmClicks)
    }

    /** Loading: the button shows and can be tapped; unavailable: the footer stands in its place; ready: it is disabled. */
    fun setButtonState(state: ButtonUiState) {
        binding.primaryButton.isEnabled = state !is ButtonUiState.ExchangeReady
        if (state is ButtonUiState.ExchangeUnavailable) {
            binding.primaryButton.hide()
            binding.footerCard.root.show()
        } else {
            binding.primaryButton.show()
            binding.footerCard.root.hide()
        }
    }

    private fun showInfo(title: String?, text: String) {
        InfoDialogFragment.newInstance(title, text).show(parentFragmentManager, InfoDialogFragment::class.java.name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewClickHandlerWrapper.hide()
        binding.summaryCard.titleText.text = getText(R.string.exchange_preview_toolbar_title)
        binding.root.applyInsets()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The list's header: the controller builds no rows without it.
            adapter = detailsController.apply { preview = ExchangePreviewEpoxyModel().apply { id("preview") } }.adapter
            addItemDecoration(EpoxyItemSpacingDecoration(requireContext()))
        }
    }
}
