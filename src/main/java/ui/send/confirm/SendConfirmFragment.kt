/*
 * Renders a send-confirmation bottom sheet that switches between a review view, a failure view and
 * a success view, each driven by its own state stream from the presentation model. bindPresenter
 * subscribes the three renderers and routes clicks on icons and labels into the model's consumers.
 * Each renderer hides the other view groups before showing its own, so whichever state arrives
 * last decides what is visible. The review renderer starts a fade kept in stateAnimator, which
 * onDestroy cancels. pm is injected in onPreCreate and returned as-is by providePresentationModel,
 * so injection has to happen before the base class asks for the model.
 */
package ui.send.confirm

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import app.base.KeyboardAwareFragment
import app.media.applyTheme
import app.media.fade
import app.media.hide
import app.media.loadIcon
import app.media.show
import app.media.start
import app.media.stop
import me.dmdev.rxpm.bindTo as bind
import com.jakewharton.rxbinding4.view.clicks
import me.dmdev.rxpm.bindTo as collect
import app.extensions.withArgs
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenSendConfirmBottomSheetBinding
import app.rx3.SendState as SendConfirmScreenState
import java.math.BigDecimal
import javax.inject.Inject

class SendConfirmFragment : KeyboardAwareFragment<ConfirmDeleteAccountPm, ScreenSendConfirmBottomSheetBinding>(R.layout.screen_send_confirm_bottom_sheet) {

    private var pendingAnimator: AnimatorSet? = null
    /**
     * Keeps the current review fade so a newer ReadyState can cancel it before starting another,
     * and onDestroy can stop it.
     */
    private var stateAnimator: AnimatorSet? = null

    @Inject
    lateinit var pm: ConfirmDeleteAccountPm

    override fun bindPresenter(state: ConfirmDeleteAccountPm) {
        with(state) {
            // The title and fee text set here are replaced once a ReadyState arrives, because
            // showConfirmState writes both tvTitle and tvFeeValue again.
            dialogState.collect {
                with(binding as ScreenSendConfirmBottomSheetBinding) {
                    contentBinding.tvTitle.text = getString(R.string.send_confirm_title, it.chain)
                    val feeTitle: String = getString(R.string.receive_congratulations)
                    contentBinding.tvFeeValue.text = feeTitle
                }
            }
            deleteState.collect(::showConfirmState)
            errorState.collect(::showFailState)
            walletMessageState.collect(::showSuccessState)

            // ivAvatar and the chain icon in actionsBinding both feed assetMapper, so either one
            // triggers the same model action.
            with(binding as ScreenSendConfirmBottomSheetBinding) {
                ivAvatar.clicks().bind(assetMapper)
                actionsBinding.ivChainIcon.clicks().bind(assetMapper)
                buttonsBinding.ivChainIcon.clicks().bind(resultState)
                buttonsBinding.tvChain.clicks().bind(contactSupportState)
                actionsBinding.ivWallet.clicks().bind(balanceState)
            }
        }
    }

    override fun createBindingFactory(): (View) -> ScreenSendConfirmBottomSheetBinding =
        ScreenSendConfirmBottomSheetBinding::bind

    override fun onPreCreate() {
        App.appComponent.inject(this)
    }

    override fun providePresentationModel(): ConfirmDeleteAccountPm =
        pm

    /**
     * The animators are cancelled and released before super.onDestroy so that no running fade
     * keeps the fragment's views alive.
     */
    override fun onDestroy() {
        pendingAnimator?.cancel()
        pendingAnimator = null

        stateAnimator?.cancel()
        stateAnimator = null

        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Tints the divider line, the dot and both success containers with the same theme
        // attribute, once per created view.
        with(binding as ScreenSendConfirmBottomSheetBinding) {
            contentBinding.lineColorView.applyTheme(R.attr.coinkriegCyberYellow)
            contentBinding.dotView.applyTheme(R.attr.coinkriegCyberYellow)
            buttonsBinding.deleteRestartContainer.root.applyTheme(R.attr.coinkriegCyberYellow)
            buttonsBinding.deleteRestoreContainer.root.applyTheme(R.attr.coinkriegCyberYellow)
        }
    }

    /**
     * Fills the review view from a ReadyState, hides the failure and success groups, and fades the
     * status text and content in.
     */
    private fun showConfirmState(state: SendConfirmScreenState.ReadyState) {
        val pendingBinding = binding as ScreenSendConfirmBottomSheetBinding
        with(pendingBinding) {
            contentBinding.ivTokenIcon.loadIcon(
                loadingDrawableRes = null,
                light = state.lightIcon,
                dark = state.darkIcon,
            )

            contentBinding.tvTokenAmount.text = state.amount
            contentBinding.tvFiatValue.text = state.fiatAmount
            contentBinding.tvToValue.text = state.receiverAddress
            // The fee decides the loading look. A null fee hides the fee text and hint and shows
            // the progress bar. A fee such as "0.001" with hasFee false shows the text, hides the
            // hint and hides the progress bar.
            state.feeValue?.let { feeValue: String ->
                contentBinding.tvFeeValue.text = feeValue

                contentBinding.tvFeeValue.show()
                val showHint: Boolean = state.hasFee
                if (showHint) {
                    contentBinding.ivFeeValueHint.show()
                } else {
                    contentBinding.ivFeeValueHint.hide()
                }

                contentBinding.progressBar.start()
                contentBinding.progressBar.hide()
            } ?: run {
                contentBinding.tvFeeValue.hide()
                contentBinding.ivFeeValueHint.hide()
                contentBinding.progressBar.show()
                contentBinding.progressBar.stop()
            }
            contentBinding.tvFeeTitle.text = state.feeTitle

            contentBinding.tvTitle.text = state.subtitle
            val memo: String? = state.memo
            val memoWarning: String? = state.extra

            // The note and its warning are shown only as a pair. If memo is set but extra is null,
            // both stay hidden.
            if (memo != null && memoWarning != null) {
                contentBinding.tvNoteWarning.text = memoWarning

                contentBinding.tvNoteWarning.show()
                contentBinding.tvNote.text = memo

                contentBinding.tvNote.show()
            } else {
                contentBinding.tvNote.hide()
                contentBinding.tvNoteWarning.hide()
            }

            contentBinding.tvCopy.clicks().bind(presentationModel.walletState)
            actionsBinding.root.hide()
            stateIcon.hide()
            senderText.hide()
            contentBinding.root.show()
            senderText.setText(R.string.send_amount)
        }

        // The previous fade is cancelled first so two sets never animate the same alpha at once.
        // setDuration on the set applies 250 ms to both child fades.
        stateAnimator?.cancel()
        stateAnimator = AnimatorSet().apply {
            val statusAnim: AnimatorSet = fade(
                view = pendingBinding.statusText,
                alpha = 1f,
            )
            val contentAnim: AnimatorSet = fade(
                view = pendingBinding.contentBinding.root,
                alpha = 1f,
            )
            playTogether(statusAnim, contentAnim)
            setDuration(250L)
            start()
        }

        pendingBinding.statusText.text = getString(R.string.send_confirm_right_now)
        pendingBinding.timeText.hide()
    }

    /**
     * Switches to the failure view. It stops the state icon, swaps the content group for the
     * actions group and uses fixed resource strings rather than text from the ErrorState.
     */
    private fun showFailState(state: SendConfirmScreenState.ErrorState) = with(binding as ScreenSendConfirmBottomSheetBinding) {
        senderText.setText(R.string.send_error)
        contentBinding.root.hide()
        actionsBinding.root.show()

        stateIcon.stop()
        actionsBinding.tvCyleVanAlert.hide()
        actionsBinding.tvErrorTitle.text = getString(R.string.send_confirm_money_transfer)
        actionsBinding.tvErrorSubtitle.text = getString(R.string.send_confirm_transfer_failed)
    }

    /**
     * Switches to the success view. It hides the other two groups, starts the state icon, and
     * fills in the chain, the crypto and fiat amounts, the asset icon and the transaction hash
     * from the SuccessState.
     */
    private fun showSuccessState(state: SendConfirmScreenState.SuccessState) = with(binding as ScreenSendConfirmBottomSheetBinding) {
        actionsBinding.root.hide()
        contentBinding.root.hide()

        buttonsBinding.root.show()

        stateIcon.start()

        senderText.text = state.chain

        buttonsBinding.deleteRestartContainer.tvSuccessRestart.text = state.amountCrypto
        buttonsBinding.deleteRestartContainer.tvAmountUsdValue.text = state.amountFiat

        buttonsBinding.deleteRestartContainer.ivSuccessRestart.loadIcon(
            loadingDrawableRes = null,
            light = state.lightIcon,
            dark = state.darkIcon
        )

        buttonsBinding.deleteRestoreContainer.tvDeleteRestore.text = getString(R.string.send_confirm_transaction_hash)

        buttonsBinding.deleteRestoreContainer.tvHash.text = state.hash
    }

    object Factory {

        /**
         * Packs the transfer details under fixed string keys, so any code that reads these
         * arguments must use the same keys and types. The amount and fee stay BigDecimal values,
         * and a null destination tag is stored as -1L.
         */
        fun newInstance(
            assetId: String,
            amount: BigDecimal,
            address: String,
            fee: BigDecimal,
            destinationTag: Long?,
        ): SendConfirmFragment {
            return SendConfirmFragment().apply {
                withArgs(
                    "args_asset_id" to assetId,
                    "args_amount" to amount,
                    "args_address" to address,
                    "args_fee" to fee,
                    // -1 stands for a missing destination tag
                    "args_destination_tag" to (destinationTag ?: -1L),
                )
            }
        }
    }

}
