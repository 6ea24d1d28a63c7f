package app.ui.txdetails

import me.dmdev.rxpm.bindTo
import actions2.ActionType
import actions2.TxDetailsAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.KeyboardAwareFragment
import app.encoding2.DispatchSupplier
import app.navigation.AlertsActionDispatcher
import app.ui.tabs.ItemSpacingDecoration
import components.ComponentSupplier
import delegates.unsafeLazy
import txdetails.TxDetailsState
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import app.ui.binding.ImageTextLinearBinding
import io.noone.androidwallet.databinding.ScreenTransactionDetailsBinding
import app.core.EventHandler
import app.transaction.preview.TxDetailsCallbacks
import app.transaction.preview.TxDetailsHandlers
import app.transaction.preview.TxDetailsSideEffects
import presentation.BindingHelper
import rxview.ViewClicks
import screen.ScreenPresenter
import uikit.dpToPx
import uikit.isShownOnScreen
import uikit.showPopup

/**
 * Hosts whichever presenter was injected, so one layout serves every transaction type.
 */
class TxDetailsFragment :
    KeyboardAwareFragment<ScreenPresenter, ScreenTransactionDetailsBinding>(R.layout.tx_details_fragment),
    TxDetailsAdapter.TxDetailsListener {

    override fun createBindingFactory():
            (View) -> ScreenTransactionDetailsBinding = ScreenTransactionDetailsBinding::bind

    lateinit var txDetailsPm: ScreenPresenter

    override fun providePresentationModel(): ScreenPresenter =
        txDetailsPm

    private val adapter: TxDetailsAdapter by unsafeLazy {
        TxDetailsAdapter(this)
    }

    /**
     * Injection runs before creation so the presenter is set when the base class reads it.
     */
    override fun onPreCreate() {
        App.components
            .obtain(this, ComponentSupplier(this, 8))
            ?.inject(this)
    }

    override fun onDestroy() {
        // Releases the component before super so the graph does not outlive this fragment.
        App.components.release(this)

        super.onDestroy()
    }

    override fun bindPresenter(
        state: ScreenPresenter
    ) {
        ViewClicks.clicks(binding.toolbar.navigationButton) bindTo state.navigationAction
        ViewClicks.clicks(binding.primaryButton) bindTo state.primaryButtonAction
        // The adapter is lazy and created once, so rebinding reuses it.
        binding.list.adapter = adapter
        ViewClicks.clicks(binding.secondaryButton) bindTo state.secondaryButtonAction
        ViewClicks.clicks(binding.tertiaryButton) bindTo state.tertiaryButtonAction
        binding.list
            .layoutManager =
                LinearLayoutManager(
                    requireContext()
                )
        // Adds spacing of 70 dp converted to pixels; every bind adds another decoration, so
        // repeated binds stack the spacing.
        binding.list.addItemDecoration(
            ItemSpacingDecoration(
                dpToPx(
                    70
                )
            )
        )
        state.outputTitle bindTo AlertsActionDispatcher(
                this,
                7
            )
        state.outputLabel bindTo DispatchSupplier(this, 13)
        state.outputOne bindTo EventHandler(this, 9)
        state.outputTwo bindTo TxDetailsHandlers(this, 11)
        state.outputThree bindTo TxDetailsCallbacks(this, 7)
        state.outputFour bindTo TxDetailsSideEffects(this, 8)
    }

    override fun onCopyRequested(
        name: String
    ) {
        val messageBinding = ImageTextLinearBinding.inflate(
            layoutInflater
        )

        val label = getString(
            2131952657,
            name
        )

        messageBinding.message.text = label

        // Keeps the popup above the bottom panel while it is shown
        val bottomOffset = if (isShownOnScreen(binding.bottomPanel)) {
            binding.bottomPanel.height
        } else 0

        showPopup(
            requireContext(),
            messageBinding.root,
            resources.getDimensionPixelOffset(R.dimen.size2) + bottomOffset
        )
    }

    override fun onLinkClicked(action: TxDetailsState) {
        // Link taps go to the state action, where a presenter may reload, show an error or ignore.
        requirePresenter().stateAction.accept(action)
    }

    override fun onRetryClicked() {
        BindingHelper.sendValue(Unit, requirePresenter().retryAction)
    }

    override fun onDetailsClicked(actionType: ActionType) {
        requirePresenter().detailsAction.accept(actionType)
    }

}
