/*
 * Builds an asset batch from the presenter's pending changes and returns its balance flow, after
 * disposing any earlier pending subscription.
 */
package app.assets.rx

import app.assets.rx.ImportPresenter.Change
import functions.Function
import subscriptions.Disposables

class ChangeSetBuilder(
    val viewModel: ImportPresenter
) : Function<Unit, Any> {
    override fun apply(
        t: Unit
    ): Any {
        val viewModel1 = viewModel
        val eventSource1 = viewModel1.pendingSubscription
        // The earlier subscription is released before the new batch is built.
        if (eventSource1 != null) {
            Disposables.dispose(eventSource1)
        }
        val stringAsset4Map = viewModel.pendingChanges

        val eventSource = app.wallet3.AssetBatch()
        // Remove entries go through addAssets, while Add entries are appended straight to the
        // assets list. Both sets come from one map, so an asset is in at most one of them.
        val removeSet = stringAsset4Map.filter { it.value == Change.Remove }
        eventSource.addAssets(removeSet.keys.toList())
        val addSet = stringAsset4Map.filter { it.value == Change.Add }
        eventSource.assets.addAll(addSet.keys.toList())
        eventSource.refreshPending = true
        eventSource.loaded = true
        eventSource.stopped = true
        return eventSource.buildBalanceFlow()
    }
}
