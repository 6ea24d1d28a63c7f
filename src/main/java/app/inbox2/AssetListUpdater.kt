/*
 * Replaces the adapter's rows with the given list, sets its hasItems flag, then publishes the
 * rebuilt list to listState.
 */
package app.inbox2

import app.model3.BaseItem
import app.util.ActionUtils

internal class AssetListUpdater(
  private val viewModel: AssetDetailViewModel
) : Function2<Boolean, List<BaseItem>, Unit> {
  override fun invoke(showSyncButton: Boolean, data: List<BaseItem>) {
    with(viewModel) {
      listAdapter.hasItems = showSyncButton
      listAdapter.items.clear()
      listAdapter.items.addAll(data)
      val list = listAdapter.buildItems()
      ActionUtils.update(listState, list)
    }
  }
}
