/*
 * Updates wallet item selection for one asset change and, on removal, also edits the presenter's
 * pending changes. An Add selects the item with the same identifier and keeps every other
 * selection. A Remove queues the asset for removal, drops same-family queued additions when the
 * asset is not a token, and deselects every item in that family.
 */
package app.assets.rx

import app.asset4.Asset
import app.asset4.AssetCategory
import app.assets.rx.ImportPresenter.Change
import app.base3.WalletListItem
import functions.Function
import optional.Optional

class WalletSelectionMapper(
    val assetRef: Optional<Asset>,
    val action: Change,
    val viewModel: ImportPresenter
) : Function<List<*>, List<WalletListItem>> {
    override fun apply(
        t: List<*>
    ): List<WalletListItem> {
        val newAction = assetRef.value
        val filteredItems = t.filterIsInstance<WalletListItem>()
        return when (action) {
            Change.Add -> {
                filteredItems.map {
                    // With an empty assetRef, newAction is null, so nothing is newly selected
                    // unless an item's identifier is itself null.
                    it.copy(selected = if (it.item.identifier == newAction?.identifier) true else it.selected)
                }
            }

            Change.Remove -> {
                if (newAction != null) {
                    // Remove is written before the family scan, so the asset's own entry is never
                    // among the Add entries dropped next.
                    viewModel.pendingChanges[newAction] = Change.Remove
                    // Removing a non-token asset drops every queued Add that
                    // ImportPresenter.sameAssetFamily pairs with it; removing a token leaves
                    // queued additions untouched.
                    if(newAction.category != AssetCategory.TOKEN){
                        // filter builds a new map, so keys are removed from pendingChanges only
                        // after the scan, not during it.
                        val relatedEntries =
                            viewModel.pendingChanges.filter { (key, value) ->
                                value == Change.Add && ImportPresenter.sameAssetFamily(
                                    key,
                                    newAction
                                )
                            }
                        relatedEntries.keys.forEach {
                            viewModel.pendingChanges.remove(it)
                        }

                    }
                }
                // Deselection runs even when assetRef is empty, passing null to sameAssetFamily.
                filteredItems.map {
                    val currentAsset = it.item
                    it.copy(
                        selected = if (ImportPresenter.sameAssetFamily(
                                currentAsset,
                                newAction
                            )
                        ) false else it.selected
                    )
                }
            }
        }
    }
}
