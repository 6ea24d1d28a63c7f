package g7

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The library's DslViewBindingListAdapterDelegate (internal to it) under the name this package's importers use
 * (app.fee.AccountStateBinder's nested list), built with its constructor's arguments in their order from the first
 * commit's untyped functions: [viewBinding] inflates the row's binding from (LayoutInflater, ViewGroup), [on] answers
 * whether (item, items, position) is a row of this kind, [initializerBlock] wires each new holder; the library's
 * adapterDelegateViewBinding builds the delegate from them.
 */
@Suppress("UNCHECKED_CAST")
fun b_2(
    viewBinding: Any,
    on: Any,
    initializerBlock: Any,
    layoutInflater: (ViewGroup) -> LayoutInflater,
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<Any, Any, ViewBinding>(
        { inflater, parent -> (viewBinding as (LayoutInflater, ViewGroup) -> Any)(inflater, parent) as ViewBinding },
        { item, items, position -> (on as (Any?, Any?, Any?) -> Any?)(item, items, position) as Boolean },
        layoutInflater,
    ) { (initializerBlock as (Any?) -> Any?)(this) }
