package app.rx3

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import app.asset.ActionHandler
import app.base.KeyboardAwareFragment
import app.brarenia.BrareNiaAction
import databinding.ScreenSendConfirmBottomSheetBinding
import app.di8.ComponentProvider
import app.fee.FeeViewBinder
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import app.screens2.bind
import app.screens2.observeCommand
import app.screens2.observeResult
import app.transaction.preview.TxDetailsSideEffects
import app.media.ViewUtils
import viewevents.clicks

/**
 * Send confirmation bottom sheet; it binds clicks to presenter inputs and renders its states and
 * commands.
 */
class SendConfirmFragment
    : KeyboardAwareFragment<SendConfirmPm, ScreenSendConfirmBottomSheetBinding>(R.layout.pending_message) {

    override fun onPreCreate() {
        // Injection runs before creation so the presenter field is set when it is first needed.
        App.appComponent.consume(this, ComponentProvider(this, 7))?.onResult(this)
    }

    // Set during injection in onPreCreate; reading it earlier throws.
    lateinit var sendConfirmPm: SendConfirmPm

    override fun getPresenter() = sendConfirmPm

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
            observeResult(detailsState, TxDetailsSideEffects(this@SendConfirmFragment, 6))

            observeResult(confirmState, this@SendConfirmFragment::showConfirmState)

            observeResult(feeState, FeeViewBinder(this@SendConfirmFragment, 5))

            observeResult(successState, this@SendConfirmFragment::showSuccessState)

            observeCommand(actionCommand, ActionHandler(this@SendConfirmFragment, 7))

            observeCommand(brareNiaCommand, BrareNiaAction(this@SendConfirmFragment, 4))
        }
    }

    override fun createBindingFactory(): (View) -> ScreenSendConfirmBottomSheetBinding =
            ScreenSendConfirmBottomSheetBinding::bind

    var firstAnimatorSet: AnimatorSet? = null
    var thirdAnimatorSet: AnimatorSet? = null
    var secondAnimatorSet: AnimatorSet? = null

    // The shared background attribute is applied to the content, progress and success views once
    // the view exists.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setBackgroundAttr(R.attr.bgColor, binding.contentBinding.topLayout)
        ViewUtils.setBackgroundAttr(R.attr.bgColor, binding.contentBinding.bottomLayout)
        ViewUtils.setBackgroundAttr(R.attr.bgColor, binding.buttonsBinding.progressBinding.root)
        ViewUtils.setBackgroundAttr(R.attr.bgColor, binding.buttonsBinding.successBinding.view)
    }

    // The component is released and running animations are cancelled and cleared before the base
    // teardown, so no animator outlives the fragment.
    override fun onDestroy() {
        App.appComponent.release(this)
        firstAnimatorSet?.cancel()
        firstAnimatorSet = null
        thirdAnimatorSet?.cancel()
        thirdAnimatorSet = null
        secondAnimatorSet?.cancel()
        secondAnimatorSet = null
        super.onDestroy()
    }
}
