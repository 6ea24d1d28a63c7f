package app.rx3

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import app.base.KeyboardAwareFragment
import databinding.ScreenSendConfirmBottomSheetBinding
import app.media.hide
import app.media.show
import app.media.colorFromAttr
import io.noone.androidwallet.R
import me.dmdev.rxpm.bindTo as bind
import me.dmdev.rxpm.bindTo
import app.exchange4.SendFragment
import androidx.fragment.app.FragmentManager
import com.jakewharton.rxbinding4.view.clicks

/**
 * Send confirmation bottom sheet; it binds clicks to presenter inputs and renders its states and
 * commands.
 */
class SendConfirmFragment
    : KeyboardAwareFragment<SendConfirmPm, ScreenSendConfirmBottomSheetBinding>(R.layout.pending_message) {

    override fun onPreCreate() {
        // Injection runs before creation so the presenter field is set when it is first needed.
        // The send screen hands the sheet its model (SendFragment opens it with the form filled in).
    }

    // Set during injection in onPreCreate; reading it earlier throws.
    lateinit var sendConfirmPm: SendConfirmPm

    override fun providePresentationModel() = sendConfirmPm

    /** The sheet's model under the name the first commit's OnboardingStateBinder reads it by. */
    fun requirePresenter(): SendConfirmPm = presentationModel

    override fun bindPresenter(presenter: SendConfirmPm) {
        presenter.run {
            // The avatar and the icon button both feed the same presenter input.
            assetMapper.let { assetMapper ->
                binding.avatar.clicks().bind(assetMapper)
                binding.contentBinding.button.clicks().bind(contentButtonClicks)
                binding.buttonsBinding.primaryButton.clicks().bind(primaryButtonClicks)
                binding.buttonsBinding.secondaryButton.clicks().bind(secondaryButtonClicks)
                binding.actionsBinding.iconButton.clicks().bind(assetMapper)
                binding.actionsBinding.textButton.clicks().bind(textButtonClicks)
            }

            // Each state and command is observed through a binder bound to this fragment.
            closeCommand bindTo { close() }

            confirmState bindTo this@SendConfirmFragment::showConfirmState

            feeState bindTo { showFailState() }

            successState bindTo this@SendConfirmFragment::showSuccessState


        }
    }

    override fun createBindingFactory(): (View) -> ScreenSendConfirmBottomSheetBinding =
            ScreenSendConfirmBottomSheetBinding::bind

    var firstAnimatorSet: AnimatorSet? = null

    /** The result transition's set under the name app.cylevan.UiActionFunction kind 8 keeps it by: [firstAnimatorSet]. */
    var animatorSet: AnimatorSet? by ::firstAnimatorSet
    var thirdAnimatorSet: AnimatorSet? = null
    var secondAnimatorSet: AnimatorSet? = null

    // The shared background attribute is applied to the content, progress and success views once
    // the view exists.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet covers the send screen it opens over (its root too, which also takes the touches meant for it).
        view.isClickable = true
        listOf(view, binding.contentBinding.topLayout, binding.contentBinding.bottomLayout, binding.buttonsBinding.progressBinding.root,
            binding.buttonsBinding.successBinding.root).forEach { it.setBackgroundColor(colorFromAttr(R.attr.bgColor)) }
    }

    // The component is released and running animations are cancelled and cleared before the base
    // teardown, so no animator outlives the fragment.
    override fun onDestroy() {
        firstAnimatorSet?.cancel()
        firstAnimatorSet = null
        thirdAnimatorSet?.cancel()
        thirdAnimatorSet = null
        secondAnimatorSet?.cancel()
        secondAnimatorSet = null
        super.onDestroy()
    }

    /** The form for a last look: amount (and its fiat value), receiver, fee, an XRP recipient tag; Confirm sends it. */
    private fun showConfirmState(state: SendState.ReadyState) = with(binding.contentBinding) {
        tvTitle.text = state.subtitle
        tvTokenAmount.text = state.amount
        tvFiatValue.text = state.fiatAmount
        tvToValue.text = state.receiverAddress
        tvFeeTitle.text = state.feeTitle
        tvFeeValue.text = state.feeValue
        if (state.hasFee) progressBar.show() else progressBar.hide()
        // The note and its title are shown only as a pair.
        if (state.memo != null && state.extra != null) {
            tvNoteWarning.text = state.extra
            tvNote.text = state.memo
            tvNote.show()
            tvNoteWarning.show()
        } else {
            tvNote.hide()
            tvNoteWarning.hide()
        }
        binding.senderText.setText(R.string.send_amount)
        binding.statusText.setText(R.string.send_confirm_right_now)
        binding.actionsBinding.root.hide()
        binding.buttonsBinding.root.hide()
        root.show()
    }

    /** The sent transaction: its amount, fiat value, network and hash; Done closes. */
    private fun showSuccessState(state: SendState.SuccessState) = with(binding.buttonsBinding) {
        binding.contentBinding.root.hide()
        binding.actionsBinding.root.hide()
        root.show()
        binding.senderText.text = state.chain
        tvChain.text = state.chain
        deleteRestartContainer.tvSuccessRestart.text = state.amountCrypto
        deleteRestartContainer.tvAmountUsdValue.text = state.amountFiat
        deleteRestoreContainer.tvDeleteRestore.setText(R.string.send_confirm_transaction_hash)
        deleteRestoreContainer.tvHash.text = state.hash
    }

    /** A send the chain did not take: the pending-or-failed title and description, Retry shows the form again. */
    private fun showFailState() = with(binding.actionsBinding) {
        binding.senderText.setText(R.string.just_a_moment)
        binding.contentBinding.root.hide()
        root.show()
        tvCyleVanAlert.hide()
        tvErrorTitle.text = getString(R.string.transfer_confirmation_pending_or_failed_title)
        tvErrorSubtitle.text = getString(R.string.transfer_confirmation_pending_or_failed_description)
    }

    /** Closes the sheet and the send screen under it. */
    private fun close() {
        parentFragmentManager.popBackStack(SendFragment::class.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
