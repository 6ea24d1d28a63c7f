package app.fee

import android.view.LayoutInflater
import android.view.ViewGroup
import app.media.hideKeyboard
import app.state.FeeListState
import io.noone.androidwallet.databinding.FeeOptionBinding
import io.noone.androidwallet.databinding.FeeSpeedBinding

/**
 * The fee list's row tests in the form FeeScreenFragment builds them (IsFeeSpeed(3) ...): the lambda's arity, then
 * (item, items, position) answered by the item's kind alone.
 */
class IsFeeSpeed(@Suppress("UNUSED_PARAMETER") arity: Int) : (Any?, Any?, Any?) -> Any? {
    /** The optimal level with its gas lines. */
    override fun invoke(item: Any?, items: Any?, position: Any?): Any? = item is FeeListState.LoadedState
}

class IsFeeTotal(@Suppress("UNUSED_PARAMETER") arity: Int) : (Any?, Any?, Any?) -> Any? {
    /** The Cardano native-token summary: the whole cost, the network fee and the ADA sent along. */
    override fun invoke(item: Any?, items: Any?, position: Any?): Any? = item is FeeListState.SummaryState
}

class IsFeeWarning(@Suppress("UNUSED_PARAMETER") arity: Int) : (Any?, Any?, Any?) -> Any? {
    /** The custom row of UTXO and XDC wallets, whose typed fee per byte is checked as it is typed. */
    override fun invoke(item: Any?, items: Any?, position: Any?): Any? = item is FeeListState.FeeRowStateAlt
}

/** The preset row's layout (FeeScreenFragment's FeeOptionInflate()): FeeOptionBinding, bound by FeeViewBinder kind 0. */
class FeeOptionInflate : (LayoutInflater, ViewGroup) -> Any {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): Any = FeeOptionBinding.inflate(inflater, parent, false)
}

/** The optimal row's layout (FeeScreenFragment's FeeSpeedInflate()): FeeSpeedBinding, bound by speed.SpeedLambdas. */
class FeeSpeedInflate : (LayoutInflater, ViewGroup) -> Any {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): Any = FeeSpeedBinding.inflate(inflater, parent, false)
}

/** The UTXO custom row's layout (FeeScreenFragment's FeeWarningLayoutLambdas(0)): FeeItemBinding, from CustomFeeInputInflater. */
class FeeWarningLayoutLambdas(@Suppress("UNUSED_PARAMETER") kind: Int) : (LayoutInflater, ViewGroup) -> Any {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): Any = CustomFeeInputInflater()(inflater, parent)
}

/**
 * The UTXO custom row's setup (FeeScreenFragment's FeeWarningLambdas(this, 0)): FeeScreenBinder kind 0 wires the
 * FeeItemBinding holder (typed fee per byte, the fee state's errors, the row click) to the fee screen.
 */
class FeeWarningLambdas(private val fragment: FeeScreenFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    override fun invoke(holder: Any?): Any? = FeeScreenBinder(fragment, 0)(holder)
}

/**
 * The fee screen's one-off events (FeeScreenFragment's FeeEventLambdas(this, 0), on FeePresenter.feeEvents): an event
 * closes the typing on the screen, hiding the keyboard of the focused field, so the rebuilt rows are seen whole.
 */
class FeeEventLambdas(private val fragment: FeeScreenFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        fragment.activity?.currentFocus?.hideKeyboard()
        return Unit
    }
}
