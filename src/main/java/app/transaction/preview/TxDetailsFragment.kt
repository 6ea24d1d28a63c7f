/*
 * Shows a transaction's details as a RecyclerView list backed by an injected TransactionPreviewPm.
 * injectDependencies obtains the component and onDestroy releases it; onViewCreated attaches the
 * adapter that the bindState observers later fill. bindState turns toolbar and button clicks into
 * presentation-model actions and routes each state stream into a helper with kind 0, which casts
 * this fragment back to reach its binding and adapter. Row clicks and retries coming from the
 * adapter are posted or passed to the model's actions.
 */
package app.transaction.preview

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.KeyboardAwareFragment
import app.di.ComponentProviders
import dimens.dpToPxInt as dp
import app.media.isDisplayed
import uikit.showPopup as positionPopup
import me.dmdev.rxpm.bindTo
import app.pm.observe
import me.dmdev.rxpm.passTo
import app.pm.post
import com.jakewharton.rxbinding4.view.clicks
import app.transaction.model.TxDetailsCommand
import app.ui.tabs.ItemSpacingDecoration
import actions2.ClickableItem as TxDetailsAction
import actions2.TxDetailsAdapter
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import app.ui.binding.ImageTextLinearBinding
import io.noone.androidwallet.databinding.ScreenTransactionDetailsBinding
import javax.inject.Inject

internal class TxDetailsFragment :
    KeyboardAwareFragment<TransactionPreviewPm, ScreenTransactionDetailsBinding>(R.layout.three_buttons_recycler_view),
    TxDetailsAdapter.TxDetailsListener {

    @Inject
    lateinit var txDetailsPm: TransactionPreviewPm

    /**
     * Created with the fragment rather than with its view, so one adapter survives view
     * recreation; onDestroyView detaches it from the list.
     */
    val adapter = TxDetailsAdapter(this)

    override fun onCommand(action: TxDetailsCommand) {
    }

    /** A tapped link row: this screen takes it as its command (onCommand). */
    override fun onLinkClicked(state: txdetails.TxDetailsState) = onCommand(state)

    override fun onRetryClicked() {
        // Only the signal matters here, so Unit is pushed into retryAction.
        Unit.passTo(presentationModel.retryAction)
    }

    override fun bindState(state: TransactionPreviewPm) {
        binding.toolbar.backButton.clicks().bindTo(state.navigationAction)
        binding.btContactSupport.clicks().bindTo(state.contactSupportAction)
        binding.btShare.clicks().bindTo(state.shareAction)

        state.screenState.observe(TxDetailsObservers(this, 0))
        // With kind 0, TxDetailsHandlers writes the contact-support label, TxDetailsCallbacks
        // applies the button bar and list content, and TxDetailsSideEffects hides the share button
        // on every outputTwo emission, whatever its value.
        state.contactSupportText.observe(TxDetailsHandlers(this, 0))
        state.outputOne.observe(TxDetailsCallbacks(this, 0))
        state.outputTwo.observe(TxDetailsSideEffects(this, 0))
    }

    override fun createBindingFactory(): (View) -> ScreenTransactionDetailsBinding =
        ScreenTransactionDetailsBinding::bind

    override fun injectDependencies() {
        // The safe call skips inject when no component comes back.
        App.componentManager.getComponent(this, ComponentProviders(this, 1))?.inject(this)
    }

    override fun providePresentationModel(): TransactionPreviewPm = txDetailsPm

    override fun onCopyRequested(value: String) {
        val popupView = ImageTextLinearBinding.inflate(layoutInflater)
        popupView.title.text = getString(
            R.string.tap_to_copy_address,
            value
        )

        // Determine the offset based on the button bar visibility
        val offset = if (binding.buttonBar.isDisplayed()) binding.buttonBar.height else 0

        // The popup is lifted above the button bar only while the bar is displayed. For example, a
        // 56 px bar plus an 8 px spacing_s gives 64 px, and a hidden bar gives just 8 px.
        positionPopup(requireContext(), popupView.root, offset + resources.getDimensionPixelOffset(
            R.dimen.spacing_s))
    }

    override fun onDestroyView() {
        // The list's reference to the adapter is dropped before the view goes, since the adapter
        // itself lives as long as the fragment.
        binding.list.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Released in onDestroy rather than onDestroyView, so the component obtained in
        // injectDependencies survives view recreation.
        App.componentManager.release(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = adapter
        // Runs on each view creation, reattaching the same adapter and adding a fresh spacing
        // decoration to the new list.
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // Add the decoration to the RecyclerView
        binding.list.addItemDecoration(ItemSpacingDecoration(70.dp))
    }

    override fun onDetailsClicked(actionType: TxDetailsAction) {
        // The clicked item is posted to detailsAction unchanged.
        presentationModel.detailsAction.post(actionType)
    }
}
