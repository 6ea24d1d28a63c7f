/*
 * Serves two callbacks chosen by kind, casting the captured receiver and item as each branch
 * requires. Kind 0 returns Unit after updating the dialog, and any other kind returns a Boolean.
 */
package app.selector.ui

import app.selector.databinding.DialogItemListBinding
import app.selector.model.CoinSectionModel
import app.selector.presentation.ItemPresenter
import app.util.ListUtils

// Kind 0 binds a section model to the list dialog; otherwise checks whether
// either list contains the given price alert asset id.
class RowBinder(private val kind: Int, private val receiver: Any?, private val item: Any?) : (Any?) -> Any {

    override fun invoke(state: Any?): Any {
        return when (kind) {
            0 -> {
                val model = state as CoinSectionModel
                val dialog = receiver as ItemListDialog
                dialog.binding.selectorTitle.text = model.title
                dialog.binding.selectorSelectItem.text = model.subtitle
                // The presenter captured as item goes to submitList wrapped in a PresetRepository
                // of kind 0.
                dialog.adapter.submitList(model.items, PresetRepository(item as ItemPresenter, 0))
                Unit
            }
            else -> {
                val priceAlertAssetId = state as String
                // The first list is tested with ActionDispatcher kind 6, which compares each
                // Asset's assetId with the id. The second list uses AssetMatcher kind 11. The ||
                // stops after the first match, and a null list throws at !!.
                ListUtils.anyMatch((receiver as List<*>?)!!, ActionDispatcher(priceAlertAssetId, 6)) ||
                    ListUtils.anyMatch((item as List<*>?)!!, AssetMatcher(priceAlertAssetId, 11))
            }
        }
    }
}
