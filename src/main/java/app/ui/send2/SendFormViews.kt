package app.ui.send2

import app.media.hide
import app.media.hideKeyboard
import app.media.show
import app.media.showKeyboard
import app.wallet.ripple.FeeState
import app.wallet.send.ButtonLabel
import app.wallet.send.WalletSendModel
import io.noone.androidwallet.R
import io.reactivex.rxjava3.functions.Consumer
import java.math.BigDecimal
import java.math.RoundingMode

/*
 * What the XRP deletion's form (AssetSendFragment) shows for its model's outputs. The first commit bound them through
 * merged callback classes (app.fee.*, UiUpdateFunction, ...) whose form branches are these.
 */

private fun BigDecimal.plain(scale: Int): String = setScale(scale, RoundingMode.DOWN).stripTrailingZeros().toPlainString()

/** The wallet row: the wallet's ticker, icon and balance; the title names the wallet. */
class WalletRowBinder(private val fragment: AssetSendFragment) : Consumer<WalletSendModel> {
    override fun accept(model: WalletSendModel) {
        fragment.binding.itemsReceiverExists.setWallet(model)
        fragment.binding.tvTitle.text = model.walletName
    }
}

/**
 * The deletion's amounts: what reaches the receiver in XRP and fiat, and the deletion fee ("Updating the fee" while it
 * loads; an empty state leaves the fee text as it was).
 */
class AmountBinder(private val fragment: AssetSendFragment) : Consumer<FeeState> {
    override fun accept(fee: FeeState) {
        val binding = fragment.binding
        binding.viewMemo.etCrypto.setText(fee.xrpAmount.plain(6))
        binding.viewMemo.etFiat.setText(fee.fiatAmount.plain(2))
        binding.viewMemo.tvCryptoHint.text = fee.xrpShortname
        binding.viewMemo.tvFiatHint.text = fee.fiatShortname
        when (fee) {
            is FeeState.FeeLoading -> binding.tvMaximum.text = fragment.getString(R.string.upd_fee_wait)
            is FeeState.Loaded -> binding.tvMaximum.text = fragment.getString(
                R.string.per_1_usd_fee_usd_fee, fee.xrpFee.plain(6), fee.xrpShortname, fee.fiatSymbol, fee.fiatFee.plain(2)
            )
            is FeeState.EmptyFeeState -> {}
        }
    }
}

/** The spinner while the fees load or the inputs are checked. */
class ProgressBinder(private val fragment: AssetSendFragment) : Consumer<Boolean> {
    override fun accept(visible: Boolean) {
        if (visible) fragment.binding.loader.show() else fragment.binding.loader.hide()
    }
}

/** No connection: the warning with its retry button shows. */
class ConnectionWarningBinder(private val fragment: AssetSendFragment) : Consumer<Boolean> {
    override fun accept(noConnection: Boolean) {
        if (noConnection) fragment.binding.viewWarning.root.show() else fragment.binding.viewWarning.root.hide()
    }
}

/** A refused tag: the focus and the keyboard go to the tag's field. */
class TagFocusBinder(private val fragment: AssetSendFragment) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        fragment.binding.includeTransactionSum.etInput.requestFocus()
        fragment.binding.includeTransactionSum.etInput.showKeyboard()
    }
}

/** The fiat row's tap: the tooltip under it shows, or hides when shown. */
class TooltipBinder(private val fragment: AssetSendFragment) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        val tooltip = fragment.binding.memoContainer
        if (tooltip.visibility == android.view.View.VISIBLE) tooltip.hide() else tooltip.show()
    }
}

/** The inputs passed: the keyboard goes away before the confirm opens. */
class KeyboardHider(private val fragment: AssetSendFragment) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        fragment.requireActivity().currentFocus?.hideKeyboard()
    }
}

/** Send is off while a send is in progress. */
class SendButtonBinder(private val fragment: AssetSendFragment) : Consumer<Boolean> {
    override fun accept(inProgress: Boolean) {
        fragment.binding.btnSend.isEnabled = !inProgress
    }
}

/** The receiver's address refused, or the error cleared. */
class AddressErrorBinder(private val fragment: AssetSendFragment) : Consumer<ButtonLabel> {
    override fun accept(label: ButtonLabel) = fragment.binding.etAddress.showErrorState(label)
}

/** The balance does not cover the deletion. */
class InsufficientBalanceBinder(private val fragment: AssetSendFragment) : Consumer<ButtonLabel> {
    override fun accept(label: ButtonLabel) = fragment.binding.viewMemo.showErrorState(label)
}

/** An error of the amounts' field. */
class MaximumErrorBinder(private val fragment: AssetSendFragment) : Consumer<ButtonLabel> {
    override fun accept(label: ButtonLabel) {
        fragment.binding.tvMaximumTitle.text = (label as? ButtonLabel.Text)?.text
    }
}

/** The tag refused, or the error cleared: its text under the tag's field. */
class TagErrorBinder(private val fragment: AssetSendFragment) : Consumer<ButtonLabel> {
    override fun accept(label: ButtonLabel) {
        val error = fragment.binding.tvValidBitcoinAddress
        if (label is ButtonLabel.Text) {
            error.text = label.text
            error.show()
        } else {
            error.hide()
        }
    }
}
