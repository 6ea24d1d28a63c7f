package app.fee

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.state.FeeListState
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The fee screen's model under the name its base screen and row handlers use (FeeScreenFragment<FeeViewModel>,
 * FeeErrorRenderer): the concrete screen FeeScreenFragment2 binds a FeePresenter through FeeScreenFragment.bindState.
 */
typealias FeeViewModel = FeePresenter

/**
 * The fee screen's base under the name FeeScreenFragment2, FeeInputWatcher and FeeErrorRenderer give it.
 */
typealias FeeCallback = FeeScreenFragment

/**
 * The EVM custom-fee row's setup (FeeScreenFragment's FeeCustomLambdas(this, 0), rows of FeeUiStateLoaded): the selector
 * soup's kind 2 (app.selector.ui.ActionLambda) wires the FeeBinding holder (gas price, max and priority fee, gas limit
 * inputs, the fee state's errors, the row click) to the fee screen.
 */
class FeeCustomLambdas(private val fragment: FeeScreenFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    override fun invoke(holder: Any?): Any? = app.selector.ui.ActionLambda(fragment, 2)(holder)
}

/**
 * One row kind of the fee list, built the way FeeScreenFragment builds it: with the arguments of the adapter library's
 * DslViewBindingListAdapterDelegate constructor (internal to the library), in its order. The row pieces come as the
 * first commit's untyped functions: [viewBinding] inflates the row's binding from (LayoutInflater, ViewGroup),
 * [on] answers whether (item, items, position) is a row of this kind, [initializerBlock] wires each new holder;
 * the library's adapterDelegateViewBinding builds the delegate from them.
 */
@Suppress("UNCHECKED_CAST")
fun DslViewBindingListAdapterDelegate(
    viewBinding: Any,
    on: Any,
    initializerBlock: Any,
    layoutInflater: (ViewGroup) -> LayoutInflater,
): AdapterDelegate<List<FeeListState>> =
    adapterDelegateViewBinding<FeeListState, FeeListState, ViewBinding>(
        { inflater, parent -> (viewBinding as (LayoutInflater, ViewGroup) -> Any)(inflater, parent) as ViewBinding },
        { item, items, position -> (on as (Any?, Any?, Any?) -> Any?)(item, items, position) as Boolean },
        layoutInflater,
    ) { (initializerBlock as (Any?) -> Any?)(this) }

/** The fee list's title row (FeeScreenFragment): HeadingTextBinding, inflated by ViewBindingInflater kind 0. */
typealias FeeTitleLambdas = ViewBindingInflater

/** The title row's test (FeeScreenFragment's IsFeeTitle(3)): a FeeListState.HeaderState item. */
typealias IsFeeTitle = LegacyFeeFilter

/** The EVM custom fee row's layout (FeeScreenFragment's FeeCustomInflate()): the FeeBinding (res/layout/fee.xml) that FeeCustomLambdas sets up. */
class FeeCustomInflate : (LayoutInflater, ViewGroup) -> Any {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): Any =
        io.noone.androidwallet.databinding.FeeBinding.inflate(inflater, parent, false)
}
