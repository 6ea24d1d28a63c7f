/*
 * Drives the transaction history screen through rxpm states, commands and actions. On bind it
 * routes each action to its handler and emits a shimmer placeholder list after a short delay. It
 * also starts the filter pipeline and sets back-button and filter visibility from the entry point.
 * The pipeline first resolves and stores the filter model when the screen starts from a WalletById
 * ref. It then combines filter counts, filter state, search text and settings into the content
 * state, dropping the placeholder on the first result. Subscriptions made in onBind are held in
 * untilUnbind.
 */
package app.history

import app.analytics.AnalyticsHolder
import app.assets.AssetsInteractor
import app.base.BasePresenter
import app.commonui.ViewCallback
import app.content.HistoryContentCombiner
import app.domain.interactors.PriceAlertState as ActivityFilterInteractor
import app.filters.HistoryPlaceholderFactory
import app.filterui.FilterCallback
import app.filters.CarouselParameterModel
import app.state.StateHolder
import common.Optional
import filter.FilterParameterData
import filter.FilterParameterType
import app.handlers.ActionConsumer
import app.handlers.PairConsumer
import app.handlers.ResultConsumer
import app.history2.HistoryContentModel
import app.historyui.HistoryActionCallback
import app.historyui.HistoryItemConsumer
import app.historyui.HistoryListCallback
import app.historyui.HistoryResultCallback
import me.dmdev.rxpm.widget.inputControl as createInputControl
import app.logging.Logger
import app.mappers.PresenterMapper
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import app.presentation.emit
import app.presentation.observable
import me.dmdev.rxpm.state
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.bundle.observeOnMain
import app.bundle.subscribeOnIo
import app.wallet.balance.SettingsInteractor
import app.wallet.balance.WalletsInteractor
import app.wallet.model3.WalletRef
import app.wallet.view.ResourcesRepository
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class HistoryPresenter(
    val analyticsHolder: AnalyticsHolder,
    val settingsInteractor: SettingsInteractor,
    val activityFilterInteractor: ActivityFilterInteractor,
    val assetsInteractor: AssetsInteractor,
    val walletsInteractor: WalletsInteractor,
    val resourcesRepository: ResourcesRepository,
    val placeholderFactory: HistoryPlaceholderFactory,
    val initialFilterState: WalletRef,
    val entryPointHistoryScreen: EntryPoint,
) : BasePresenter() {
    /**
     * Kept so that the first filter result can dispose the delayed placeholder before it
     * overwrites real content.
     */
    var placeholderDisposable: Disposable? = null
    /**
     * Disposed in onUnbind when set.
     */
    var pendingDisposable: Disposable? = null

    /**
     * Both visibility states start true and are set again for the entry point in onBind.
     */
    val filterVisible = state(true)
    val backButtonVisible = state(true)

    /**
     * subscribeToFilters sets this to true and clears it on the first combined result or on an
     * error.
     */
    val loading = state(false)

    val content = state<HistoryContentModel>()

    val screenCommand = command<Unit>()

    /** Shown while a request of the presenter runs (the screen's spinner). */
    val progressDialog = command<Boolean>()

    val inputControl = createInputControl()

    val refreshAction = action<Unit>(null)

    val scrollAction = action<Unit>(null)

    val filterClickAction = action<Unit>(null)

    val transactionClickAction = action(HistoryActionCallback(this, 2))

    /** A failed row's click (app.history.ClickHandler kind 0): opens the transaction as a row click does. */
    fun onTxClick(tx: app.alerts.model.TransactionItem) = transactionClickAction.accept(tx)

    val resultAction = action(HistoryResultCallback(this, 2))

    val itemAction = action<Unit>(null)

    /**
     * Starts false; FilterInitConsumer sets it to true after the filter model is stored.
     */
    @JvmField val filterInitializationRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    val filterCallback = FilterCallback(this, 2)

    val listCallback = HistoryListCallback(this, 1)

    val viewCallback = ViewCallback(this, 2)

    /**
     * Starts false and becomes true on onResume; further resumes accept true again, which
     * distinctUntilChanged in onBind filters out.
     */
    val resumeRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    override fun onResume() {
        resumeRelay.accept(true)
    }

    override fun onBind() {
        untilUnbind.add(
            filterClickAction.observable()
                .subscribe(ActionConsumer(this, 5)) { Logger.e(it) })

        untilUnbind.add(
            itemAction.observable()
                .map(PresenterMapper(this, 4))
                .observeOnMain()
                .subscribe(ResultConsumer(this, 7)) { Logger.e(it) })

        untilUnbind.add(
            refreshAction.observable()
                .observeOnMain()
                .subscribe(HistoryItemConsumer(this, 3)) { Logger.e(it) })

        // retry resubscribes only on a TimeoutException; any other error ends the chain and
        // reaches Logger.e.
        val scrollEvents = scrollAction.observable()
        // Zipping the stream with itself pairs each scroll event with itself; timeout restarts the
        // chain after 1 second without a scroll.
        untilUnbind.add(
            scrollEvents.zipWith(scrollEvents, ::Pair)
                .timeout(1, TimeUnit.SECONDS)
                .retry { error: Throwable -> error is TimeoutException }
                .subscribe(PairConsumer(this, 5)) { Logger.e(it) })

        // Each subscription calls publishTotalCount for the relay's current value and once more
        // when it changes, so a fresh bind before any resume calls it for false and again on the
        // first resume.
        untilUnbind.add(
            resumeRelay.distinctUntilChanged()
                .subscribeOnIo()
                .observeOnMain()
                .subscribe(
                    {
                        activityFilterInteractor.publishTotalCount()
                    },
                    { Logger.e(it) }))

        // Shimmer placeholders: groups of growing size, each starting with a header
        val initialList = ArrayList<HistoryItems.Item>(12)
        // The loop fills exactly 12 items. Before its increment, groupSize counts a header plus
        // its rows: values 3, 4 and 5 put headers at 0, 3 and 7, followed by 2, 3 and 4 rows.
        var groupSize = 3
        var nextHeaderIndex = 0
        var groupStart = 0
        for (index in 0 until 12) {
            val item: HistoryItems.Item
            if (index == nextHeaderIndex) {
                nextHeaderIndex += groupSize
                groupSize++
                groupStart = index + 1
                item = HistoryItems.Item.Header.Shimmer
            } else {
                // groupSize was already incremented at the header, so a group's last row is where
                // positionInGroup equals groupSize - 3. For example, rows 4..6 have groupSize 5,
                // giving TOP, MIDDLE and BOTTOM at positions 0, 1 and 2.
                val positionInGroup = index - groupStart
                item = HistoryItems.Item.Row.Shimmer(
                    when {
                        groupSize - 2 == 1 -> HistoryItems.ListItem.Transaction.Position.SINGLE
                        positionInGroup == 0 -> HistoryItems.ListItem.Transaction.Position.TOP
                        groupSize - 3 == positionInGroup -> HistoryItems.ListItem.Transaction.Position.BOTTOM
                        else -> HistoryItems.ListItem.Transaction.Position.MIDDLE
                    }
                )
            }
            initialList.add(item)
        }

        // The placeholder is delayed by 150 ms, so a filter result that arrives sooner disposes it
        // before it is shown.
        val placeholder = Single.just(
            HistoryContentModel(
                false,
                initialList,
                "",
                false
            )
        )
            .delay(150, TimeUnit.MILLISECONDS)
            .subscribeOnIo()
            .observeOnMain()

        val disposable = placeholder.subscribe({ content.emit(it) }, { Logger.e(it) })
        placeholderDisposable = disposable
        untilUnbind.add(disposable)

        subscribeToFilters()

        // The when covers all three entry points. Only ASSET shows the back button, and only
        // WALLET hides the filter.
        when (entryPointHistoryScreen) {
            EntryPoint.ASSET -> {
                backButtonVisible.emit(true)
                filterVisible.emit(true)
            }
            EntryPoint.WALLET -> {
                backButtonVisible.emit(false)
                filterVisible.emit(false)
            }
            EntryPoint.HISTORY -> {
                backButtonVisible.emit(false)
                filterVisible.emit(true)
            }
        }
    }

    override fun onUnbind() {
        pendingDisposable?.dispose()
    }

    /**
     * For a WalletById start, buildTransactionsSource must finish resolving and storing the filter
     * model before anything is combined. Any other start completes at once and runs
     * HistoryPresenterActions in doFinally.
     */
    fun subscribeToFilters() {
        loading.emit(true)
        val transactionsSource: Completable = when (initialFilterState) {
            is WalletRef.WalletById -> buildTransactionsSource()
            else -> Completable.complete().doFinally(HistoryPresenterActions(this, 0))
        }

        val filterCountRelay = activityFilterInteractor.totalCountSubject
        val strategy = BackpressureStrategy.LATEST
        // With LATEST, only the newest count and search text are kept when the combined stream
        // falls behind.
        val filterCounts = filterCountRelay.hide()
            .toFlowable(strategy)
        val filters = activityFilterInteractor.combinedState().distinctUntilChanged()
        val input = inputControl

        // combineLatest emits nothing until each of the four sources has emitted once. After that
        // it emits on any change, passing all the latest values to HistoryContentCombiner.
        val filterResult = Flowable.combineLatest(
            filterCounts,
            filters,
            input.text.observable()
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(strategy),
            settingsInteractor.settings(),
            HistoryContentCombiner(this, 6),
        )

        // andThen subscribes to the combined stream only after the transactions source completes.
        // If that source errors, nothing is combined; the error goes to the error handler, which
        // clears loading.
        untilUnbind.add(
            transactionsSource.andThen(filterResult)
                .subscribeOnIo()
                .observeOnMain()
                .doOnNext {
                    // Disposing on every item leaves later calls with nothing to stop; only the
                    // first one can keep a pending placeholder from replacing real content.
                    placeholderDisposable?.dispose()
                }.subscribe({
                    content.emit(it)
                    loading.emit(false)
                }, {
                    Logger.e(it)
                    loading.emit(false)
                }))
    }

    /**
     * A filter chip's remove icon: the chip's choice is taken off its filter (select deselects the
     * chip's index), and the totals are published again, so the list is filtered anew.
     */
    fun applyFilter(parameter: CarouselParameterModel) {
        val filters = activityFilterInteractor
        val removed = when (parameter.parameterType) {
            FilterParameterType.WALLET -> filters.balanceSubject.deselect(parameter.parameterIndex)
            FilterParameterType.DATE -> filters.alertSubject.deselect(parameter.parameterIndex)
            FilterParameterType.ACTION -> filters.walletSubject.deselect(parameter.parameterIndex)
        }
        // Totals are published only when a choice was actually removed; an empty filter holder
        // makes deselect return false.
        if (removed) {
            filters.publishTotalSize()
            filters.publishTotalCount()
        }
    }

    /**
     * Returns false when the holder or its Optional has no value. Otherwise it calls select on the
     * filter and, only when that returns true, accepts the same filter back into the holder inside
     * a new Optional.
     */
    private fun <T : FilterParameterData<*, *>> StateHolder<Optional<T>>.deselect(position: Int): Boolean {
        val filter = value?.value ?: return false
        return filter.select(position).also { if (it) accept(Optional(filter)) }
    }

    /**
     * Takes the first combined filter state and maps it through FilterResultMapper, then stores
     * the result with FilterInitConsumer on the main thread. It completes without a value.
     * ErrorLogger logs any error, which still propagates to the subscriber.
     */
    fun buildTransactionsSource(): Completable {
        val filters = activityFilterInteractor.combinedState()
        return filters.firstOrError()
            .flatMap(FilterResultMapper(initialFilterState, this))
            .subscribeOnIo()
            .subscribeOnIo()
            .observeOnMain()
            .doOnSuccess(FilterInitConsumer(this))
            .doOnError(ErrorLogger)
            .ignoreElement()
    }

    /** Shows loading once a history stream is subscribed to (app.fee.MultiEventHandler kind 2). */
    class SubscribeConsumer(private val presenter: HistoryPresenter) : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {
        override fun accept(disposable: io.reactivex.rxjava3.disposables.Disposable) = presenter.loading.emit(true)
    }

    /** The list reloads for the filters chosen once the filter sheet closes: loading shows as that reload is subscribed to (app.fee.MultiActionHandler kind 2). */
    class FilterCloseConsumer(private val presenter: HistoryPresenter) : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {
        override fun accept(disposable: io.reactivex.rxjava3.disposables.Disposable) = presenter.loading.emit(true)
    }
}
