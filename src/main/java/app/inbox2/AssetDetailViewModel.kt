/*
 * Shared base for the inbox tab view models. Subclasses supply the page loader, sync action,
 * balance formatter and asset filter. bindStreams marks the tab read when it is visible and has
 * unseen rows. onBind refreshes the list and wires the error, refresh, load-more and row-click
 * inputs. Rows reach the screen through AssetListUpdater, which rebuilds the adapter and pushes
 * into listState. pagingController drives paging and is released on unbind.
 */
package app.inbox2

import app.alerts2.AssetState
import app.api3.CacheRepository
import app.base.BasePresenter
import app.bundle.observeOnMainObservable
import app.bundle.observeOnMainSingle
import app.bundle.subscribeOnIoCompletable
import app.bundle.subscribeOnIoObservable
import app.bundle.subscribeOnIoSingle
import app.domain.interactors.EmptyTask
import app.errors3.ErrorMessageProvider
import inbox.item.InboxItemBuilder
import app.model3.BaseItem
import app.paging.PageLoader
import app.paging.PageView
import me.dmdev.rxpm.action
import me.dmdev.rxpm.state
import app.ui.popup.ToastNotifier
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

abstract class AssetDetailViewModel(
  val analytics: ErrorMessageProvider,
  val resources: ToastNotifier,
  val listAdapter: InboxItemBuilder,
  val preferences: CacheRepository,
) : BasePresenter() {

  /**
   * Starts false, so the read sync cannot run until a loaded page reports an unseen row.
   */
  val visibleSubject: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

  /**
   * Upper page bound for the subclasses' loaders, set to the total page count of each fetched
   * page.
   */
  var page: Int = 1

  val listState = state<List<BaseItem>>()
  val secondaryListState = state<List<BaseItem>>()

  val contentState = action<Boolean>()
  val refreshSignal = action<Unit>()
  val loadMoreSignal = action<Unit>()
  val itemClickAction = action<BaseItem>()
  val errorSignal = action<Unit>()

  val items = ArrayList<BaseItem>()

  /** Rows taken out of the list while their deletion runs (app.handlers.DispatchHandler kind 11), to put back if it fails. */
  val deletingItems = ArrayList<inbox.item.DeletingItemModel>()

  abstract fun createPageLoader(): (Int, Int) -> Single<List<BaseItem>>
  abstract fun createBalanceFormatter(): (String) -> Int
  abstract fun createSyncAction(): () -> Completable
  protected abstract fun createAssetFilter(): (AssetState) -> Boolean

  override fun bindStreams() {
    // The three inputs are combined; switchMapCompletable drops a running sync whenever the
    // combined value changes, so only the latest state drives a sync.
    val contentObservable = contentState.observable.distinctUntilChanged()
    val preferenceObservable = preferences.setUnreadStatus(false)
      .distinctUntilChanged()
      .map(TabReadStatus(this))
    val isContentVisible = Observable.combineLatest(
      contentObservable, preferenceObservable,
      visibleSubject,
      ContentUnreadCombiner
    )
    val syncCompletable = isContentVisible.switchMapCompletable(VisibleReadSync(this))
      .subscribeOnIoCompletable()
    // Errors go to ErrorIgnoringConsumer, so a failing sync ends this subscription and nothing is
    // reported.
    disposables.add(
      syncCompletable.observeOn(AndroidSchedulers.mainThread())
        .subscribe(EmptyTask(), ErrorIgnoringConsumer)
    )
  }

  override fun onBind() {
    // Each bind starts from a fresh first-page load.
    pagingController.state.onRefresh()

    // An error signal reloads the list from the start on the main thread.
    untilUnbind.add(
      errorSignal.observable
        .subscribeOnIoObservable()
        .observeOnMainObservable()
        .subscribe(
          { pagingController.state.onRefresh() },
          StackTraceLogger
        )
    )

    // A row's button (the first commit's onDeleteClicked, its merged handler app.handlers.DispatchHandler kind 11): the row
    // leaves the list and the notification is deleted at the backend (getNotificationById: DELETE .../notifications/{id}).
    // The row waits in deletingItems with its place in the paginator's items: a failed deletion puts it back there
    // (support.ItemErrorHandler), a done one drops it (callbacks.CallbackHandler kind 8).
    untilUnbind.add(
      itemClickAction.observable
        .filter { rowId(it) != null }
        .doOnNext { row -> deletingItems.add(inbox.item.DeletingItemModel(rowId(row)!!, pagingController.items.indexOf(row), row))
          pagingController.items.remove(row) }
        .doOnNext { row -> AssetListUpdater(this).invoke(listAdapter.items.size > 1, listAdapter.items.filter { it !== row }) }
        .flatMapCompletable { row -> preferences.getNotificationById(rowId(row)!!).subscribeOnIoSingle().observeOnMainSingle()
          .doOnSuccess(callbacks.CallbackHandler(this, 8)).doOnError(support.ItemErrorHandler(this, rowId(row)!!))
          .ignoreElement().onErrorComplete() }
        .subscribe({}, StackTraceLogger)
    )

    // Errors on these two inputs go to consumers that discard them.
    untilUnbind.add(
      refreshSignal.observable
        .observeOnMainObservable()
        .subscribe(
          { pagingController.state.onAppend() },
          RefreshErrorConsumer
        )
    )

    untilUnbind.add(
      loadMoreSignal.observable
        .observeOnMainObservable()
        .subscribe(
          { pagingController.state.onComplete() },
          UnreadErrorConsumer
        )
    )
  }

  /** The notification id of an inbox row (alert or transaction rows), null for the other rows. */
  private fun rowId(row: BaseItem): String? = when (row) {
    is inbox.item.InboxBalanceAlertRvModel -> row.id
    is inbox.item.InboxCurrencyAlertRvModel -> row.id
    is inbox.item.InboxTransactionRvModel -> row.id
    else -> null
  }

  override fun onUnbind() {
    // Paired with the refresh in onBind, so the next bind loads again.
    pagingController.state.release()
  }

  /**
   * Built while the base class is constructed and handed this view model for its source and each
   * view callback; ThrowableStackTracePrinter gets its errors.
   */
  val pagingController = PageLoader(
    InboxPageSource(this),
    PageView<BaseItem>(
      LoaderRowSink(this),
      ErrorHandler(this),
      EmptyHintSink(this),
      AssetListUpdater(this),
      ThrowableStackTracePrinter,
      LoadMoreSink(this),
      PageLoaderRowSink(this)
    )
  )

  object RefreshErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
  }

  object UnreadErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
  }

  object ThrowableStackTracePrinter : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) = e.printStackTrace()
  }
}
