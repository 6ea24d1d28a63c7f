/*
 * Marks each asset in the pair's second list as a pending addition in the presenter's change map,
 * then pushes the first list, the wallet items, to the presenter's UI event relay.
 */
package app.assets.rx

import app.asset4.Asset
import app.assets.rx.ImportPresenter.Change
import app.base3.WalletListItem
import functions.Consumer

class AddAssetsApplier(
    val viewModel: ImportPresenter
) : Consumer<Pair<List<WalletListItem>, List<Asset>>> {
    override fun accept(t: Pair<List<WalletListItem>, List<Asset>>) {
        val first = t.first
        val second = t.second
        second.forEach {
            viewModel.pendingChanges[it] = Change.Add
        }
        viewModel.uiEvents.accept(first)
    }
}
