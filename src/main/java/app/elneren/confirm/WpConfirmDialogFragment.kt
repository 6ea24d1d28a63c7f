/*
 * Shows a bottom sheet that confirms a send and then reports its outcome, driven by a presentation
 * model. The model is injected in onPreCreate, and bindPresenter routes button clicks into the
 * model's actions and its states into three show methods. Each show method changes which sections
 * of the one binding are visible: the content section with amount, fee and receiver, the completed
 * section with amount, fee, memo and hash, or the actions section. Animators are kept in fields so
 * a new confirm fade can cancel the previous one and onDestroy can stop them.
 */
package app.elneren.confirm

import me.dmdev.rxpm.bindTo
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import app.actions.MultiActionHandler
import app.base.KeyboardAwareFragment
import app.alerts2.Fee as FeeResult
import app.media.ViewUtils
import app.media.hide
import app.media.show
import app.pin.AnimatorProviderFactory
import app.pm.ActionUtils
import app.backup2.ActionLambda
import app.utils.domain.SimpleErrorModel
import io.noone.androidwallet.App
import io.noone.androidwallet.databinding.ViewSendBottomSheetBinding
import javax.inject.Inject
import tx.Closeables

class WpConfirmDialogFragment : KeyboardAwareFragment<WpConfirmViewModel, ViewSendBottomSheetBinding>(2131558821) {

    /**
     * Set by the component's inject call in onPreCreate; because it is lateinit, reading it before
     * injection throws.
     */
    @Inject
    lateinit var wpConfirmPm: WpConfirmViewModel

    var successAnimator: AnimatorSet? = null
    /**
     * The running fade of the confirm state; showConfirmState cancels it before replacing it.
     */
    var confirmAnimator: AnimatorSet? = null

    override fun createBindingFactory(): (View) -> ViewSendBottomSheetBinding {
        return ViewSendBottomSheetBinding::bind
    }

    /**
     * Injection is skipped when the component manager returns null; a component of another type
     * makes the cast throw.
     */
    override fun onPreCreate() {
        (App.componentManager.getOrCreate(this, AnimatorProviderFactory(this, 1)) as app.di2.TransactionComponent?)?.inject(this)
    }

    override fun bindPresenter(viewModel: WpConfirmViewModel) {
        val presenter = viewModel as WpConfirmViewModel
        val viewBinding = binding!! as ViewSendBottomSheetBinding

        // The close button and the actions section's secondary button both feed closeAction, so
        // the two share one path in the model.
        Closeables.clicks(viewBinding.closeButton) bindTo presenter.closeAction
        Closeables.clicks(viewBinding.contentBinding.confirmButton) bindTo presenter.iconImage
        Closeables.clicks(viewBinding.buttonsBinding.secondaryButton) bindTo presenter.spinnerVisibility
        Closeables.clicks(viewBinding.buttonsBinding.primaryButton) bindTo presenter.amountText
        Closeables.clicks(viewBinding.actionsBinding.secondaryButton) bindTo presenter.closeAction
        Closeables.clicks(viewBinding.actionsBinding.primaryButton) bindTo presenter.subtitleText
        Closeables.clicks(viewBinding.contentBinding.separatorTop) bindTo presenter.titleText

        presenter.confirmState bindTo { ActionLambda(this, 6)(it) }
        // Each cast assumes the state holds the matching type; a value of another type throws
        // ClassCastException here.
        presenter.confirmDialogState bindTo { showConfirmState(it as ConfirmState.Loaded) }

        presenter.dismissEvent bindTo { MultiActionHandler(this, 9)(it) }

        presenter.successState bindTo { showSuccessState(it as ConfirmState.Completed) }

        presenter.errorState bindTo { showErrorAvailableConfirm(it as SimpleErrorModel) }
    }

    /**
     * Pushes a fee into the model's feeValue action, so wpConfirmPm must already be injected.
     */
    fun setFee(fee: FeeResult) {
        ((providePresentationModel()).feeValue).accept(fee)
    }

    override fun providePresentationModel(): WpConfirmViewModel {
        return wpConfirmPm
    }

    override fun onDestroy() {
        // Releases the component, then cancels and nulls both animators so no fade outlives the
        // fragment.
        App.componentManager.release(this)
        successAnimator?.cancel()
        successAnimator = null
        confirmAnimator?.cancel()
        confirmAnimator = null
        super.onDestroy()
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        val binding = binding!! as ViewSendBottomSheetBinding
        // Fixed texts, and one theme attribute applied to two dividers and two rows, are set again
        // on each view creation.
        binding.messageText.setText(2131952988)
        binding.contentBinding.title.setText(2131952570)
        binding.contentBinding.subtitle.setText(2131952573)
        binding.contentBinding.confirmButton.setText(2131952987)
        val dividerView = binding.contentBinding.separatorTop
        ViewUtils.applyAttr(2130968711, dividerView)
        val dividerView2 = binding.contentBinding.separatorBottom
        ViewUtils.applyAttr(2130968711, dividerView2)
        val dividerView3 = binding.buttonsBinding.detailsBinding.root
        ViewUtils.applyAttr(2130968711, dividerView3)
        val dividerView4 = binding.buttonsBinding.hashBinding.root
        ViewUtils.applyAttr(2130968711, dividerView4)
    }

    private fun showConfirmState(loaded: ConfirmState.Loaded) {
        val binding = binding!! as ViewSendBottomSheetBinding
        // Loads the asset icon at size 28 and passes both the light and the dark variant.
        ViewUtils.loadIcon(
            28,
            binding.contentBinding.amountIcon,
            null,
            loaded.lightIcon,
            loaded.darkIcon,
            false,
        )
        val amountText = binding.contentBinding.amount
        amountText.setText(loaded.amountText)
        binding.contentBinding.fee.setText(loaded.feeText)
        val feeString = loaded.feeString
        // The same fee string fills both the primary and the secondary fee field.
        binding.contentBinding.feeStringPrimary.setText(feeString)
        binding.contentBinding.feeStringSecondary.setText(feeString)
        val receivedText = binding.contentBinding.receiver
        receivedText.setText(loaded.receiverAddress)
        val presenter = providePresentationModel()
        Closeables.clicks(binding.contentBinding.confirmButton) bindTo presenter.iconImage
        // Hides the actions section, the state icon and the sender text and shows the content, so
        // only the confirmation is visible even after an error state.
        binding.actionsBinding.root.hide()
        val stateCircleImage = binding.stateIcon
        stateCircleImage.hide()
        val senderText = binding.senderText
        senderText.hide()
        binding.contentBinding.root.show()
        binding.senderText.setText(2131952422)
        // Cancels any running fade first, so two fades never animate the same views at once.
        if (confirmAnimator != null) {
            confirmAnimator!!.cancel()
        }
        val set = AnimatorSet()
        val animator0 = ViewUtils.fadeIn(binding.messageText)
        set.playTogether(
            animator0,
            ViewUtils.fadeIn(binding.contentBinding.root),
        )
        set.setDuration(250L)
        confirmAnimator = set
        set.start()
    }

    private fun showSuccessState(completed: ConfirmState.Completed) {
        val binding = binding!! as ViewSendBottomSheetBinding
        // Hides the confirm and action sections and shows the buttons section, which holds the
        // details and hash rows.
        binding.actionsBinding.root.hide()
        binding.contentBinding.root.hide()
        val buttonsView = binding.buttonsBinding.root
        buttonsView.show()
        binding.stateIcon.complete()
        binding.senderText.setText(completed.amount)
        val memoView = binding.buttonsBinding.detailsBinding.feeText
        memoView.setText(completed.fee)
        val memoText = binding.buttonsBinding.detailsBinding.memoText
        memoText.setText(completed.memo)
        binding.buttonsBinding.hashBinding.label.setText(getString(2131952815))
        binding.buttonsBinding.hashBinding.value.setText(completed.hash)
        ViewUtils.loadIcon(
            28,
            binding.buttonsBinding.detailsBinding.iconView,
            null,
            completed.lightIcon,
            completed.darkIcon,
            false,
        )
    }

    private fun showErrorAvailableConfirm(error: SimpleErrorModel) {
        val binding = binding!! as ViewSendBottomSheetBinding
        // Replaces the confirmation content with the actions section, whose buttons feed
        // closeAction and subtitleText.
        binding.contentBinding.root.hide()
        binding.actionsBinding.root.show()
    }
}
