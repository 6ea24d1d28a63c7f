package app.inbox2

import app.data.result.PartialFeeResult
import app.domain.entities.UnreadStatus
import app.model3.BaseItem
import inbox.item.InboxItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/*
 * The inbox pages' steps that the first commit kept only as branches of merged classes (app.fee.ActionDispatcher
 * kind 1, app.garralin.UiUpdateFunction kind 1, app.fee.MultiActionHandler kind 4, app.fee.ActionDispatcher2 kind 3,
 * app.fee.TransferDispatcher kind 3, app.bindings.StatusMapper kind 8, app.bindings.VisibilitySyncHandler kind 10),
 * written for AssetDetailViewModel and its PageLoader.
 */

/** Rows asked of the backend per page. */
const val INBOX_PAGE_SIZE = 20

/** The page source: page n of the tab's list, from the subclass's loader. */
class InboxPageSource(private val viewModel: AssetDetailViewModel) : (Int) -> Single<*> {
    override fun invoke(page: Int): Single<List<BaseItem>> = viewModel.createPageLoader()(page, INBOX_PAGE_SIZE)
}

/** The full-screen loader row while the first page loads. */
class LoaderRowSink(private val viewModel: AssetDetailViewModel) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) = viewModel.publish { it.loading = loading }
}

/** An empty first page shows the tab's empty-state hint. */
class EmptyHintSink(private val viewModel: AssetDetailViewModel) : (Boolean) -> Unit {
    override fun invoke(empty: Boolean) = viewModel.publish { it.hasError = empty }
}

/** The page loader row at the list's end while the next page loads. */
class PageLoaderRowSink(private val viewModel: AssetDetailViewModel) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) = viewModel.publish { it.showPageLoader = loading }
}

/** When the appending indicator goes off, more rows are asked for (the list shows the page loader row). */
class LoadMoreSink(private val viewModel: AssetDetailViewModel) : (Boolean) -> Unit {
    override fun invoke(appending: Boolean) {
        if (!appending) viewModel.loadMoreSignal.accept(Unit)
    }
}

private fun AssetDetailViewModel.publish(change: (inbox.item.InboxItemBuilder) -> Unit) {
    change(listAdapter)
    listState.accept(listAdapter.buildItems())
}

/** This tab's flag of the unread status: true when it has nothing unseen. */
class TabReadStatus(private val viewModel: AssetDetailViewModel) :
    Function<PartialFeeResult<UnreadStatus>, PartialFeeResult<Boolean>> {
    override fun apply(result: PartialFeeResult<UnreadStatus>): PartialFeeResult<Boolean> {
        val status = result.value
        val seen = status?.let {
            when (viewModel.listAdapter.screenType) {
                InboxItem.NOTIFICATIONS -> it.seen
                InboxItem.CURRENCY_ALERTS -> it.dismissed
                InboxItem.BALANCE_ALERTS -> it.pinned
            }
        }
        return PartialFeeResult(seen, result.error, result.isLoading)
    }
}

/** A loaded status with nothing pending. */
fun PartialFeeResult<*>.isSuccess() = error == null && !isLoading

/** A shown tab with unseen rows, scrolled to its top, marks its list read (the subclass's sync). */
class VisibleReadSync(private val viewModel: AssetDetailViewModel) : Function<Boolean, Completable> {
    override fun apply(shouldRead: Boolean): Completable =
        if (shouldRead) viewModel.createSyncAction()().onErrorComplete() else Completable.complete()
}
