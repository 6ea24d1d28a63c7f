package g7

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fee.DslViewBindingListAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The library's DslViewBindingListAdapterDelegate (internal to it) under the name this package's importers use
 * (app.fee.AccountStateBinder's nested list): the fee list's app.fee.DslViewBindingListAdapterDelegate. The nested
 * rows (FeeListState.HeaderState) are fee-list rows too; only the list's declared item type is wider (Any).
 */
@Suppress("UNCHECKED_CAST")
fun b_2(
    viewBinding: Any,
    on: Any,
    initializerBlock: Any,
    layoutInflater: (ViewGroup) -> LayoutInflater,
): AdapterDelegate<List<Any>> =
    DslViewBindingListAdapterDelegate(viewBinding, on, initializerBlock, layoutInflater) as AdapterDelegate<List<Any>>
