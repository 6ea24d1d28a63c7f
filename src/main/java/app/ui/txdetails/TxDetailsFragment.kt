/*
 * Hosts a transaction details screen for whichever ScreenPresenter is injected into txDetailsPm
 * during onPreCreate. bindPresenter sends the toolbar and three button clicks into the presenter's
 * actions and sets up the list. It also routes the title, label, row and button outputs to
 * renderers. The adapter reports item events through TxDetailsListener: link, retry and details
 * clicks go to the presenter's matching actions, and copy requests show a popup. The list adapter
 * is detached when the view is destroyed, and the injection component is released when the
 * fragment is destroyed.
 */
package app.ui.txdetails

import me.dmdev.rxpm.bindTo
import actions2.ActionType
import actions2.TxDetailsAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.KeyboardAwareFragment
import app.ui.tabs.ItemSpacingDecoration
import app.delegates.lazyUnsafe as unsafeLazy
import txdetails.TxDetailsState
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import app.ui.binding.ImageTextLinearBinding
import io.noone.androidwallet.databinding.ScreenTransactionDetailsBinding
import me.dmdev.rxpm.passTo
import com.jakewharton.rxbinding4.view.clicks
import screen.ScreenPresenter
import uikit.dpToPx
import uikit.isShownOnScreen
import uikit.showPopup

open class TxDetailsFragment :
    KeyboardAwareFragment<ScreenPresenter, ScreenTransactionDetailsBinding>(R.layout.screen_transaction_details),
    TxDetailsAdapter.TxDetailsListener {

    override fun createBindingFactory():
            (View) -> ScreenTransactionDetailsBinding = ScreenTransactionDetailsBinding::bind

    /**
     * Set by injection in onPreCreate; reading it before that throws, because it is lateinit.
     */
    lateinit var txDetailsPm: ScreenPresenter

    override fun providePresentationModel(): ScreenPresenter =
        txDetailsPm

    /**
     * Created on first use and kept for the fragment's lifetime, so the same adapter is reused
     * when the view is recreated.
     */
    private val adapter: TxDetailsAdapter by unsafeLazy {
        TxDetailsAdapter(this)
    }

    override fun onPreCreate() {
        App.appComponent.txDetailsComponent(this).inject(this)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it lets the destroyed view's list be
        // released before the base teardown.
        binding.list.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        App.componentManager.release(this)

        super.onDestroy()
    }

    override fun bindPresenter(
        state: ScreenPresenter
    ) {
        binding.toolbar.navigationButton.clicks() bindTo state.navigationAction
        binding.primaryButton.clicks() bindTo state.primaryButtonAction
        // The adapter is attached before the rows output is bound, so the first emitted rows have
        // a list to land in.
        binding.list.adapter = adapter
        binding.secondaryButton.clicks() bindTo state.secondaryButtonAction
        binding.tertiaryButton.clicks() bindTo state.tertiaryButtonAction
        binding.list
            .layoutManager =
                LinearLayoutManager(
                    requireContext()
                )
        // Spacing is given as 70 dp and converted to pixels for the current display.
        binding.list.addItemDecoration(
            ItemSpacingDecoration(
                dpToPx(
                    70
                )
            )
        )
        state.outputTitle bindTo TitleRenderer(binding)
        state.outputLabel bindTo LabelRenderer(binding)
        // The row renderer gets the same adapter the list uses, so emitted rows appear in that
        // list.
        state.outputOne bindTo RowsRenderer(binding, adapter)
        state.outputTwo bindTo ShareButtonHider(binding)
        state.outputThree bindTo SupportButtonHider(binding)
        state.outputFour bindTo SpeedUpButtonShower(binding)
    }

    override fun onCopyRequested(
        name: String
    ) {
        val messageBinding = ImageTextLinearBinding.inflate(
            layoutInflater
        )

        // The copied item's name is formatted into the popup message.
        val label = getString(
            2131952657,
            name
        )

        messageBinding.title.text = label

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
        // Link states go to the presenter's state action, where a presenter may reload, ignore or
        // show an error.
        requirePresenter().stateAction.accept(action)
    }

    override fun onRetryClicked() {
        // Retry carries no data, so Unit is passed to the presenter's retry action.
        Unit passTo requirePresenter().retryAction
    }

    override fun onDetailsClicked(actionType: ActionType) {
        requirePresenter().detailsAction.accept(actionType)
    }

}
