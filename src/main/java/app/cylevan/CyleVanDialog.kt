/*
 * Bottom sheet fragment that shows the send flow's intro, confirm and success screens for an
 * injected SendViewModel. onPreCreate attaches the DI component, which fills replaceTransactionPm,
 * and providePresentationModel then hands that model to the base class. bindPresenter wires button
 * clicks into the model's flows and the model's states into render callbacks. showConfirmState,
 * showSuccessState and showErrorAvailableConfirm switch which sections are visible and fill in
 * their text. onDestroy releases the component and cancels any animators.
 */
package app.cylevan

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import app.alerts2.Fee
import app.base.KeyboardAwareFragment
import app.di.ComponentFactory
import app.flow.ActionUtils
import app.flow.bindCommand
import app.flow.bindEvent
import app.flow.bindFlow
import app.flow.bindValue
import app.flow.sendValue
import app.host.PresenterHost
import app.media.hide
import app.media.loadIcon
import app.media.colorFromAttr as resolveColor
import app.media.makeLinks as setClickableSpans
import app.media.show
import app.media.themeTextColor
import app.ui.binding.ViewSendBottomSheetBinding
import com.jakewharton.rxbinding4.view.clicks
import fee.FeeLoadingState as ConfirmStatus
import fee.FeeOption
import fee.InputState as CyleVanErrorModel
import fee.text
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import javax.inject.Inject

class CyleVanDialog() : KeyboardAwareFragment<SendViewModel, ViewSendBottomSheetBinding>(R.layout.view_send_bottom_sheet),
    PresenterHost, app.navigation.MessageHandler {

    /**
     * Filled by the attach in onPreCreate; as a lateinit property it throws
     * UninitializedPropertyAccessException if providePresentationModel reads it before that
     * attach.
     */
    @Inject
    lateinit var replaceTransactionPm: SendViewModel

    private var animatorSet: AnimatorSet? = null

    /** The replace-tx sheet's sending animation (ViewActionMapper kind 0 cancels it before starting a new one). */
    var sendAnimator: AnimatorSet? = null

    /** The model under the name the sheet's bindings read it by. */
    private val presenter: SendViewModel get() = presentationModel

    /**
     * Reported by isDismissible, so setting it to false makes the sheet non-dismissible; the
     * default is true.
     */
    var cancelable: Boolean = true

    override fun observeDialogEvents() {
        // Feeds closeClicks, the same flow the close and intro cancel buttons feed, so dialog
        // events and those buttons share one close path.
        bindEvent(Unit, (presenter as SendViewModel).closeClicks)
    }

    override fun bindPresenter(pm: SendViewModel) {
        val model: SendViewModel = pm as SendViewModel
        val ui: ViewSendBottomSheetBinding = binding
        bindFlow(ui.btnClose.clicks(), model.closeClicks)
        bindFlow(ui.confirm.btnConfirm.clicks(), model.confirmClicks)
        bindFlow(ui.success.btnDone.clicks(), model.doneClicks)
        bindFlow(ui.intro.btnCancel.clicks(), model.closeClicks)
        bindFlow(ui.intro.btnContinue.clicks(), model.continueClicks)
        bindFlow(ui.confirm.cardDetails.clicks(), model.detailsClicks)
        bindFlow(ui.confirm.btnConfirm.clicks(), (presenter as SendViewModel).confirmClicks)
        // ActionCallback index 0 casts each value to Boolean and sets btnConfirm.isEnabled, so
        // confirmEnabled must emit Booleans.
        bindValue(model.confirmEnabled, ActionCallback(0, ui.confirm.btnConfirm))
        bindValue(model.loadingState, ViewCallback(this, 0))
        bindValue(model.sendingState, StateCallback(this, 0))
        bindValue(model.confirmState, this::showConfirmState)
        bindCommand(model.closeCommand, CommandCallback(this, 0))
        bindValue(model.successState, this::showSuccessState)
        // Index 0 routes each errorState value to showErrorAvailableConfirm, so it must emit a
        // CyleVanErrorModel.
        bindValue(model.errorState, ErrorCallback(0, this))
    }

    override fun createBindingFactory(): (View) -> ViewSendBottomSheetBinding = ViewSendBottomSheetBinding::bind

    override fun onPreCreate() {
        // The component is keyed by this fragment and released in onDestroy. The safe call skips
        // attach when getOrCreate returns null, which leaves replaceTransactionPm unset.
        App.componentManager.getOrCreate(this, ComponentFactory(this, 1))?.attach(this)
    }

    /** The model's DraggableDialogEvent closes the sheet, as its close command does. */
    override fun handleMessage(message: ui.fragment.Message): Boolean {
        // Returning false leaves every other message type to other handlers.
        if (message !is app.dialogs.DraggableDialogEvent) return false
        CommandCallback(this, 0).invoke(null)
        return true
    }

    fun showFee(fee: Fee) {
        // Pushes the fee into the model's feeChanges flow instead of drawing it here.
        sendValue((presenter as SendViewModel).feeChanges, fee)
    }

    fun showErrorAvailableConfirm(error: CyleVanErrorModel) {
        val ui: ViewSendBottomSheetBinding = binding
        // Each branch sets the visibility of the container and of both text views, so switching
        // between Idle, Error and Valid never leaves a stale row showing.
        when (error) {
            is CyleVanErrorModel.Idle -> {
                ui.confirm.errorCommonContainer.hide()
                ui.confirm.tvSomethingError.hide()
                ui.confirm.tvError.hide()
            }
            is CyleVanErrorModel.Error -> {
                ui.confirm.errorCommonContainer.show()
                ui.confirm.tvSomethingError.hide()
                ui.confirm.tvError.show()
                ui.confirm.tvError.setText(error.text)
            }
            is CyleVanErrorModel.Valid -> {
                ui.confirm.errorCommonContainer.show()
                ui.confirm.tvSomethingError.show()
                ui.confirm.tvError.hide()
                ui.confirm.tvSomethingError.setText(R.string.amount)
            }
        }
    }

    override fun providePresentationModel(): SendViewModel = replaceTransactionPm

    override fun onDestroy() {
        App.componentManager.release(this)
        // Cancelling before dropping the reference stops a running animation instead of leaving it
        // running after destroy.
        animatorSet?.cancel()
        animatorSet = null
        sendAnimator?.cancel()
        sendAnimator = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so that binding is available for the four containers.
        themeTextColor(R.attr.backgroundSecondary, binding.confirm.cardDetails)
        themeTextColor(R.attr.backgroundSecondary, binding.confirm.cardFee)
        themeTextColor(R.attr.backgroundSecondary, binding.success.assetInfo.root)
        themeTextColor(R.attr.backgroundSecondary, binding.success.hashInfo.root)
    }

    override fun isDismissible(): Boolean = cancelable

    private fun showConfirmState(state: FeeOption.Detail) {
        val ui: ViewSendBottomSheetBinding = binding

        // Shows the confirm section and subtitle and hides the intro, success title, description
        // and success animation.
        ui.tvSubtitle.show()
        ui.confirm.root.show()
        ui.tvSuccessTitle.hide()
        ui.tvDescription.hide()
        ui.intro.root.hide()
        ui.successAnimation.hide()

        ui.confirm.ivIcon.loadIcon(state.lightIcon, state.darkIcon)
        ui.confirm.tvHeaderTitle.setText(state.title)
        ui.confirm.tvHeaderSubtitle.setText(state.subtitle)

        ui.confirm.tvAddress.setText(state.receiverAddress)
        ui.tvTitle.setText(R.string.preview)
        ui.tvSubtitle.setText(R.string.send_asset)
        ui.confirm.tvFeeLabel.setText(R.string.settings)
        ui.confirm.tvTotalLabel.setText(R.string.settings)
        ui.confirm.btnConfirm.setText(R.string.submit)
        ui.tvDescription.setText(R.string.set_fee)

        val feeStatus: ConfirmStatus = state.feeLoadingState
        // Loaded writes the fee into both the fee and the total and restores full opacity. Loading
        // and NoConnection write a status text and dim the fee row to 0.1 alpha. tvTotalFee is
        // only updated in the Loaded branch.
        when (feeStatus) {
            is ConfirmStatus.Loaded -> {
                ui.confirm.tvFee.setText(state.fee)
                ui.confirm.tvTotalFee.setText(state.fee)
                ui.confirm.feeContainer.alpha = 1f
            }
            is ConfirmStatus.Loading -> {
                val labelText: String = getString(R.string.custom_config)
                ui.confirm.tvFee.setText(R.string.loading_fee)
                // Applied after setText, so the clickable span goes on the loading text just set,
                // with the custom_config label routed to UiClickListener index 0.
                ui.confirm.tvFee.setClickableSpans(
                    arrayOf(labelText to UiClickListener(this, 0)),
                    resolveColor(android.R.attr.textColorPrimary),
                    true,
                )
                ui.confirm.feeContainer.alpha = 0.1f
            }
            is ConfirmStatus.NoConnection -> {
                ui.confirm.tvFee.setText(R.string.no_internet)
                ui.confirm.feeContainer.alpha = 0.1f
            }
        }

        // Only Estimated details force the Valid error row; other Detail types leave the error
        // rows to the errorState binding.
        if (state is FeeOption.Detail.Estimated) {
            showErrorAvailableConfirm(CyleVanErrorModel.Valid)
        }
    }

    private fun showSuccessState(state: FeeOption.Resolved) {
        val ui: ViewSendBottomSheetBinding = binding

        // Switches to the success screen: the confirm and intro sections, the subtitle and the
        // close button are hidden, and the loader is hidden while the animation plays.
        ui.success.root.show()
        ui.tvSuccessTitle.show()
        ui.tvDescription.show()
        ui.success.loader.hide()

        ui.confirm.root.hide()
        ui.intro.root.hide()
        ui.tvSubtitle.hide()
        ui.btnClose.hide()
        ui.successAnimation.show()
        ui.successAnimation.playAnimation()

        ui.success.assetInfo.ivIcon.loadIcon(state.lightIcon, state.darkIcon)
        ui.tvSuccessTitle.setText(R.string.pay)
        ui.success.hashInfo.tvLabel.setText(R.string.transaction_hash)

        // The texts are shifted one slot: secondaryText goes to tvPrimary, tertiaryText to
        // tvSecondary, and primaryText to the sheet description.
        ui.success.assetInfo.tvPrimary.setText(state.secondaryText)
        ui.success.assetInfo.tvSecondary.setText(state.tertiaryText)

        ui.success.hashInfo.tvHash.setText(state.hash)
        ui.tvDescription.setText(state.primaryText)
    }
}
