/*
 * Routes one value to a receiver chosen by kind, with unchecked casts on both: kind 0 drives a
 * BuyFragment overlay, kind 1 a FilterListAdapter, and any other kind a ProvidersAdapter.
 */
package app.swap2

import app.base3.FilterListAdapter
import app.media.hide
import app.media.show
import app.buy.adapters.ProvidersAdapter

// kind 0 toggles the click handler overlay of a BuyFragment; other kinds submit a list to the receiver adapter
class FunctionAdapter(private val kind: Int, private val receiver: Any) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // A value or receiver of the wrong type for the kind fails at its cast.
        when (kind) {
            0 -> {
                val p1Boolean = p1 as Boolean
                val receiverTyped = receiver as BuyFragment
                val binding = receiverTyped.binding.viewClickHandlerWrapper
                if (p1Boolean) binding.show() else binding.hide()
            }
            1 -> {
                // Only the List type is checked at runtime; element types are not, so submitList
                // gets the elements as they are.
                val p1List = p1 as List<Nothing>
                val receiverTyped = receiver as FilterListAdapter
                receiverTyped.submitList(p1List)
            }
            else -> {
                val p1List = p1 as List<Nothing>
                val receiverTyped = receiver as ProvidersAdapter
                receiverTyped.submitList(p1List)
            }
        }
    }
}
