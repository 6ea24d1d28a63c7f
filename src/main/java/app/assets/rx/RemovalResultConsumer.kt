/*
 * Receives a flag and an asset. When the flag is true it emits an asset-selected UI event;
 * otherwise it queues the asset as a pending removal.
 */
package app.assets.rx

import app.asset4.Asset
import app.assets.rx.ImportPresenter.Change
import app.event.UiEvent
import functions.Consumer

class RemovalResultConsumer(
    val viewModel: ImportPresenter
) : Consumer<Pair<Boolean, Asset>> {
    override fun accept(
        t: Pair<Boolean, Asset>
    ) {
        val first = t.first
        val secondImpl = t.second
        if (first) {
            viewModel.assetSelections.accept(UiEvent.AssetSelected(secondImpl))
        } else {
            // Writing Remove overwrites any earlier change for the same asset key, including a
            // queued Add.
            viewModel.pendingChanges[secondImpl] = Change.Remove
        }
    }
}
