package app.inbox2

import app.alerts2.AssetState
import app.api3.CacheRepository
import app.base.BasePresenter
import app.bindings.StatusMapper
import app.bindings.VisibilitySyncHandler
import app.bundle.observeOnMainObservable
import app.bundle.subscribeOnIoCompletable
import app.bundle.subscribeOnIoObservable
import app.domain.interactors.EmptyTask
import app.errors3.ErrorMessageProvider
import app.fee.ActionDispatcher
import app.fee.ActionDispatcher2
import app.fee.MultiActionHandler
import app.fee.TransferDispatcher
import inbox.item.InboxItemBuilder
import app.model3.BaseItem
import app.paging.PageLoader
import app.paging.PageView
import app.rx.BigIntegerBinder
import app.state.BindingHelper
import app.state.FlowCollector2
import app.state.asObservable
import app.ui.popup.ToastNotifier
import app.garralin.UiUpdateFunction
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import vn.t_2

/**
 * Shared base for paged asset screens; subclasses supply the loader, filter, sync action and
 * balance format.
 */
abstract class AssetDetailViewModel(
  val analytics: ErrorMessageProvider,
  val resources: ToastNotifier,
  val listAdapter: InboxItemBuilder,
  val preferences: CacheRepository,
) : BasePresenter() {

  /**
   * Starts false so nothing is shown until a loaded page contains a non-delegated asset.
   */
  val visibleSubject: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

  /**
   * Last known page count; loaders return empty for pages beyond it.
   */
  var page: Int = 1

  val listState = FlowCollector2.create(this)
  val secondaryListState = FlowCollector2.create(this)

  val contentState = BindingHelper.create(this, null)
  val refreshSignal = BindingHelper.create(this, null)
  val loadMoreSignal = BindingHelper.create(this, null)
  val errorSignal = BindingHelper.create(this, null)

  val items = ArrayList<BaseItem>()

  protected abstract fun createPageLoader(): (Int, Int) -> Single<List<BaseItem>>
  protected abstract fun createBalanceFormatter(): (String) -> Int
  protected abstract fun createSyncAction(): () -> Completable
  protected abstract fun createAssetFilter(): (AssetState) -> Boolean

  /**
   * Combines content state, stored status and visibility into one flag that drives the sync.
   */
  override fun startObservers() {
    val contentObservable = contentState.asObservable().o()
    val preferenceObservable = preferences.observeStatus(false)
      .o()
      .u(StatusMapper(this, 8))
    val isContentVisible = Observable.e(
      contentObservable, preferenceObservable,
      BigIntegerBinder.bind(visibleSubject, visibleSubject),
      ContentUnreadCombiner
    )
    val syncCompletable = t_2(isContentVisible, VisibilitySyncHandler(this, 10))
      .subscribeOnIoCompletable()
    // Errors are swallowed so a failed sync ends quietly instead of crashing.
    startDisposables.b(
      rn.q_2(syncCompletable, AndroidSchedulers.mainThread())
        .subscribe(EmptyTask(), ErrorIgnoringConsumer)
    )
  }

  override fun bindEvents() {
    // The first load starts as soon as events are bound, before any signal arrives.
    pagingController.state.start()

    disposables.b(
      errorSignal.asObservable()
        .subscribeOnIoObservable()
        .observeOnMainObservable()
        .subscribe(
          { pagingController.state.start() },
          StackTraceLogger
        )
    )

    disposables.b(
      refreshSignal.asObservable()
        .observeOnMainObservable()
        .subscribe(
          { pagingController.state.refresh() },
          RefreshErrorConsumer
        )
    )

    disposables.b(
      loadMoreSignal.asObservable()
        .observeOnMainObservable()
        .subscribe(
          { pagingController.state.loadMore() },
          UnreadErrorConsumer
        )
    )
  }

  /**
   * Paging is released only here, so restarting observers must go through bindEvents again to
   * start it.
   */
  override fun stopObservers() {
    pagingController.state.release()
  }

  /**
   * Declared after the init-order-sensitive fields it reads; bindEvents uses it only after
   * construction, so it is set by then.
   */
  val pagingController = PageLoader(
    ActionDispatcher(this, 1),
    PageView<BaseItem>(
      UiUpdateFunction(this, 1),
      ErrorHandler(this),
      MultiActionHandler(this, 4),
      AssetListUpdater(this),
      ThrowableStackTracePrinter,
      ActionDispatcher2(this, 3),
      TransferDispatcher(this, 3)
    )
  )

  /**
   * Empty error handlers keep refresh and load-more failures from reaching RxJava's default
   * handler.
   */
  object RefreshErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {}
  }

  object UnreadErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {}
  }

  object ThrowableStackTracePrinter : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) = e.printStackTrace()
  }
}
