/*
 * Keeps only the wallet items of the emitted list and clears the selection of any item whose asset
 * identifier equals the given asset's. The rest are copied unchanged, and the new list is pushed
 * to the presenter's UI relay; the function returns Unit.
 */
package app.assets.rx

import app.asset4.Asset
import app.base3.WalletListItem
import functions.Function

class SelectionUpdater(
    val viewModel: ImportPresenter,
    val asset: Asset
) : Function<List<*>, Unit> {
    override fun apply(
        t: List<*>
    ) {
        val uiEvents1 = t.filterIsInstance<WalletListItem>()
        val accept1 = viewModel.uiEvents
        val list = uiEvents1.map {
            if (it.item.identifier == asset.identifier) {
                it.copy(selected = false)
            } else it.copy()
        }.toMutableList<WalletListItem>()
        accept1.accept(list)
    }
}
