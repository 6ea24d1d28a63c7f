package details

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.KeyboardAwareFragment
import app.exchange.ui.model.ExchangeBtnUiState
import app.media.applyInsets
import app.media.colorFromAttr
import app.media.hide
import app.media.makeLinks
import app.media.show
import com.jakewharton.rxbinding4.view.clicks
import exchange.EpoxyItemSpacingDecoration
import exchange.ExchangePreviewEpoxyModel
import infodialog.InfoDialogFragment
import io.noone.exchange.R
import io.noone.exchange.databinding.ScreenExchangeDetailsBinding
import io.noone.exchange.ui.exchangedetails.jalveno.ExchangeDetailsJalvenoController
import me.dmdev.rxpm.bindTo

/**
 * TEMPORARY seam (issue 34, rule 4): the floating-rate details screen (app.payment.TransferFragment) still runs on the
 * written ExchangeDetailsPm until its first-commit model app.payment.WalletTransferPresenter is built for it (helper
 * TRANS's TransferComponent); the fixed-rate screen is back on the first commit's base. This screen and ExchangeDetailsPm
 * go once TransferFragment is on its first-commit text.
 */
abstract class ExchangeDetailsPmFragment :
    KeyboardAwareFragment<ExchangeDetailsPm, ScreenExchangeDetailsBinding>(R.layout.screen_exchange_details) {

    override fun createBindingFactory(): (View) -> ScreenExchangeDetailsBinding = ScreenExchangeDetailsBinding::bind

    private val controller by lazy {
        ExchangeDetailsJalvenoController { presentationModel.questionRelay.accept(it) }
            .apply { preview = ExchangePreviewEpoxyModel().apply { id("preview") } }
    }

    override fun bindPresenter(viewModel: ExchangeDetailsPm) {
        viewModel.results bindTo { controller.submitContent(it) }
        viewModel.progressState bindTo { if (it) binding.viewClickHandlerWrapper.show() else binding.viewClickHandlerWrapper.hide() }
        viewModel.menuEvents bindTo { AlertDialog.Builder(requireContext()).setMessage(it).setPositiveButton(android.R.string.ok, null).show() }
        viewModel.screenEvents bindTo { InfoDialogFragment.newInstance(it.title, it.description).show(parentFragmentManager, InfoDialogFragment::class.java.name) }
        viewModel.actionEvents bindTo { binding.primaryButton.isEnabled = it is ExchangeBtnUiState.ExchangeUnavailable }
        binding.summaryCard.actionView.clicks().bindTo(viewModel.summaryClickConsumer)
        binding.primaryButton.clicks().bindTo(viewModel.primaryClickConsumer)
        binding.summaryCard.titleText.makeLinks(
            arrayOf(getString(2131951696) to View.OnClickListener { viewModel.summaryClickConsumer.accept(Unit) }),
            colorFromAttr(android.R.attr.textColorSecondary),
            true,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewClickHandlerWrapper.hide()
        binding.root.applyInsets()
        binding.summaryCard.titleText.text = getString(2131952121)
        binding.summaryCard.titleText.show()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = controller.adapter
            addItemDecoration(EpoxyItemSpacingDecoration(requireContext()))
            itemAnimator = DefaultItemAnimator().apply {
                addDuration = 180
                removeDuration = 180
                moveDuration = 250
            }
        }
    }
}
