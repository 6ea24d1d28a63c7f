package support

import app.actions.ActionHandler
import app.inbox2.AssetDetailViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * The error consumer of an inbox row's deletion (app.handlers.DispatchHandler kind 11): the deletion of [id] failed, so the
 * row that left the list goes back at the position it had (its DeletingItemModel), and the list shows it again.
 */
class ItemErrorHandler(val viewModel: AssetDetailViewModel, val id: String) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val sameId = ActionHandler(id, 1)
        val deleting = viewModel.deletingItems.firstOrNull { sameId(it) == true } ?: return
        viewModel.deletingItems.remove(deleting)
        val controller = viewModel.pagingController
        val items = controller.items
        items.add(minOf(deleting.indexByPaginator, items.size), deleting.model)
        controller.view.setEmpty(false)
        controller.view.showItems(items, true)
    }
}
