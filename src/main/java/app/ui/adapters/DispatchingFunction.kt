/*
 * One function type serves two callers. Kind 0 hides a transfer holder's overlay, then runs the
 * end callback and returns Unit. Any other kind filters the given asset list with the presenter's
 * filter for the query held in payload.
 */
package app.ui.adapters

import app.exchange.processing.ControllerSupplier
import app.media.hide
import dalralix.CryptoBrareNiaDataModel as AssetItem
import assetsearch.SearchListPresenter

// kind selects which of the two callbacks this instance performs
class DispatchingFunction(
    val kind: Int,
    val owner: Any,
    val payload: Any?,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val holder = owner as TransferViewHolder
            with(holder) {
                binding.overlay.root.hide()
            }
            val onEnd = payload as ControllerSupplier
            onEnd.invoke()
            Unit
        }
        else -> {
            val items = input as List<AssetItem>
            val presenter = owner as SearchListPresenter<AssetItem>
            // Here payload must be a non-null String, or the !! throws.
            presenter.createFilter(items).invoke((payload as String?)!!)
        }
    }
}
