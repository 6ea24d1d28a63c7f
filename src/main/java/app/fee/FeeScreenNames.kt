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
 * The custom-fee row's setup (FeeScreenFragment's FeeCustomLambdas(this, 0)): FeeScreenBinder kind 0 wires a FeeItemBinding
 * holder (custom value input, fee state and events, row click) to the fee screen.
 */
typealias FeeCustomLambdas = FeeScreenBinder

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

/** The custom fee row's layout (FeeScreenFragment's FeeCustomInflate()): the FeeItemBinding that FeeCustomLambdas sets up. */
typealias FeeCustomInflate = CustomFeeInputInflater
