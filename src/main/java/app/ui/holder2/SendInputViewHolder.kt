/*
 * Binds the amount-input row of the exchange form in one of three modes, chosen by the
 * InputUiModel subtype: an editable fiat amount, a read-only received-asset amount, or a shimmer
 * placeholder for the id model. The fiat and asset modes both start with bindInputCommons, which
 * stops the shimmer and fills in the currency selector, and then set up the input in their own
 * way. Only the fiat mode attaches a text watcher. It is kept in sendTextWatcher so that every
 * later bind and clear() can detach it.
 */
package app.ui.holder2

import actions.ExchangeAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import app.R
import io.noone.buy.databinding.ViewNewBuyInputBinding
import app.exchange.ui2.InputUiModel
import app.bundle.keepDigitsAndDot
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.animateAlpha
import app.media.TextChangeWatcher
import app.media.hide
import app.media.invisible
import app.media.show
import app.media.loadImage
import common.ConfigState

class SendInputViewHolder(
    @JvmField val binding: ViewNewBuyInputBinding,
    @JvmField val selectorClickListener: ExchangeAdapter.SetStateFunction,
    val sendAmountChangeListener: ExchangeAdapter.SetNameFunction,
) : BaseViewHolder(binding.root) {

    private var sendTextWatcher: TextChangeWatcher? = null
    /**
     * Created on first access with an endless 0.4-alpha pulse. It keeps running until cancel(),
     * which the asset path, the fiat path and clear all call.
     */
    private val animator: AnimatorSet by lazy { binding.shimmer.root.animateAlpha(0.4f, repeatCount = ValueAnimator.INFINITE) }


    override fun bind(model: LoadingItemModel) {
        if (model !is InputUiModel) return
        // The old watcher must be removed first. Otherwise text set below for the new model would
        // reach the listener, and watchers would pile up on the recycled view.
        sendTextWatcher?.also { binding.amountInput.removeTextChangedListener(it) }
        when (model) {
            is InputUiModel.CurrencyInputUiModel.FiatInputUiModel -> {
                bindSendView(model)
            }
            is InputUiModel.CurrencyInputUiModel.AssetInputUiModel -> {
                bindReceiveView(model)
            }
            is InputUiModel.IdInputUiModel -> {
                bindIdInput(model)
            }
        }
    }

    override fun clear() {
        animator.cancel()

        sendTextWatcher?.also { binding.amountInput.removeTextChangedListener(it) }
    }

    private fun bindIdInput(model: InputUiModel.IdInputUiModel) {
        // The id model shows only the title and the pulsing shimmer, and hides the input and the
        // selector.
        animator.start()
        binding.shimmer.also { it.root.show() }
        binding.amountInput.also { it.hide() }
        binding.currencySelector.also { it.root.hide() }

        binding.title.setText(model.titleRes)
    }

    private fun bindReceiveView(model: InputUiModel.CurrencyInputUiModel.AssetInputUiModel) {
        bindInputCommons(model)
        // The received amount is shown as a hint in a disabled field, so the user cannot type into
        // it.
        binding.amountInput.isEnabled = false

        val receivedAsset = model.receivedCrypto
        val root = binding.root
        val progress = binding.progress
        val receiveText = binding.amountInput

        if (receivedAsset is ConfigState.SwapReady) {
            // Ready and empty results draw the hint in the theme's primary text colour. Loading
            // and idle use the field's current hint colour instead.
            receiveText.also { it.setColorResizableHint(android.R.attr.textColorPrimary) }
            progress.also { it.hide() }.also { it.cancelAnimation() }
            receiveText
                .also { it.show() }
                .also {
                    it.setResizableHint(String.format(
                        root.context.getText(R.string.amount).toString(),
                        receivedAsset.value
                    ))
                }
        }
        else if (receivedAsset is ConfigState.Loading) {
            // Hint is drawn with the view's current hint color
            receiveText.also { it.hintPaint.color = it.currentHintTextColor }
            progress.also { it.show() }.also { it.playAnimation() }
            receiveText.also { it.invisible() }
        }
        else if (receivedAsset is ConfigState.EmptyResult) {
            receiveText.also { it.setColorResizableHint(android.R.attr.textColorPrimary) }
            progress.also { it.hide() }.also { it.cancelAnimation() }
            receiveText
                .also { it.show() }
                .also { it.setResizableHint(root.context.getText(R.string.buy_no_data_for_asset).toString()) }
        }
        else if (receivedAsset is ConfigState.SwapIdle) {
            receiveText.also { it.hintPaint.color = it.currentHintTextColor }
            progress.also { it.hide() }.also { it.cancelAnimation() }
            receiveText
                .also { it.show() }
                .also { it.setResizableHint("0") }
        }
        else {
            // Any ConfigState not handled above ends in NoWhenBranchMatchedException, so each new
            // state needs its own branch here.
            throw NoWhenBranchMatchedException()
        }
    }

    private fun bindSendView(model: InputUiModel.CurrencyInputUiModel.FiatInputUiModel) {
        bindInputCommons(model)
        var input = binding.amountInput
        input.also { it.hintPaint.color = it.currentHintTextColor }
        input.setResizableHint("0")
        // Only the selected fiat input accepts typing. When the model is not selected, the field
        // is disabled and keeps its text.
        input.isEnabled = model.isSelected
        val text = input.text
        // The model's typed amount (fiatCode holds it: app.meta.SwitchingCallback's currencyValue) is written only into
        // an empty field, so text already typed survives a rebind.
        if (text == null || text.isBlank()) {
            input.setText(model.fiatCode)
        }

        // A fresh watcher is attached after the text is set, so the setText above does not fire
        // it.
        // Text with other characters than digits and a dot is rewritten to its filtered form ("1,5" becomes "1.5"), which
        // fires the watcher again with the clean text; only clean text reaches the listener.
        sendTextWatcher = TextChangeWatcher { text ->
            val filtered = keepDigitsAndDot(text)
            // After a rewrite the cursor moves to the end so typing continues after the last kept
            // character. For example, after "1.5" the cursor sits at position 3.
            if (text == filtered) sendAmountChangeListener(text) else { input.setText(filtered); input.setSelection(filtered.length) }
        }
            .apply { input.addTextChangedListener(this) }
    }

    private fun stopIndicator() = animator.cancel()

    private fun bindInputCommons(item: InputUiModel.CurrencyInputUiModel) {
        stopIndicator()

        with(binding) {
            shimmer.root.also { it.hide() }
            amountInput.also { it.show() }
            currencySelector.also { it.root.show() }.also { selector ->
                title.setText(item.titleRes)

                // The ?: branch runs only when the icon is null, because also returns its non-null
                // receiver. A missing icon is therefore hidden, so a recycled row shows none.
                item.startIcon?.also {
                    selector.icon.loadImage(lightImageUrl = it.lightImage, darkImageUrl = it.darkImage)
                    selector.icon.show()
                } ?: selector.icon.hide()

                item.endIcon?.also {
                    selector.end.loadImage(lightImageUrl = it.lightImage, darkImageUrl = it.darkImage)
                    selector.end.show()
                } ?: selector.end.hide()

                selector.code.text = item.currencyName

                // A missing subtitle is hidden so a recycled row shows no stale text.
                item.subtitle?.also {
                    selector.subtitle.show()
                    selector.subtitle.text = it
                } ?: selector.subtitle.hide()

                // The listener is set again on each bind, so a click reports the selectorType of
                // the model currently bound.
                selector.root.setOnClickListener { selectorClickListener(item.selectorType) }
            }
        }
    }
}
