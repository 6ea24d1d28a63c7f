/*
 * Gathers callbacks for catalog search, screen loading, history records, balance refresh and error
 * handling in one class. actionCode picks the branch, and target is cast to what that branch
 * needs. The one-argument apply acts as an Rx Function. The two-argument apply acts as a
 * BiFunction that merges trade orders with asset info whatever the code. accept acts as a
 * Consumer. The no-argument constructor makes a code-5 handler over a fresh set, so its apply and
 * accept feed the same set. Wrong target or input types fail at the cast.
 */
package app.exchange

import android.util.Log
import app.data.buy.TradeOrder
import db.AssetInfo
import balance.BalanceViewModel
import catalog.CatalogRepository
import coordinator.SessionCoordinator
import subscriptions.Disposables.dispose
import io.reactivex.rxjava3.functions.BiFunction as PairMapper
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import io.reactivex.rxjava3.functions.Function as ValueMapper
import handlers.ResponseHandler
import transactions.BaseTransaction2 as HistoryRecord
import app.exchange.mapping.ExchangeItemMapper as ListMerger
import loaders.ScreenLoadTask
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as CallbackObserver
import io.reactivex.rxjava3.internal.operators.single.SingleMap as MappedSingle
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess as PeekSingle
import overview.BalanceErrorHandler
import overview.BalanceLoadedCheck
import overview.BalanceLoadedHandler
import overview.OverviewViewModel
import parsedevents.ParsedEvent
import parsing.EventDispatcher
import app.wallet.balance.WalletBalanceAggregator as RecordsViewModel
import refresh.RefreshType
import schedulers.RxSchedulers.observeSingleOnUi as observeOnMain
import schedulers.RxSchedulers.subscribeSingleOnIo as subscribeOnIo
import screens.ScreenEvent
import app.payment.WalletTransferPresenter as SelectionViewModel
import sessions.SessionData
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable as CallableSingle
import app.util.ActionUtils.post
import toggles.ToggleViewModel
import properties.trigger as fire
import app.exchange.BaseRefreshableViewModel as JalvenoProcessingViewModel

// One instance serves one callback, chosen by actionCode.
class RefreshActionHandler(
    val target: Any,
    val actionCode: Int
) : ValueConsumer<Any>, PairMapper<Any, Any, Any>, ValueMapper<Any, Any> {

    // Action 5 with an empty set as its target.
    constructor() : this(LinkedHashSet<String>(), 5)

    override fun apply(input: Any): Any {
        // Set example for code 5: handing in "a" twice returns true, then false, and the set holds
        // one "a".
        return when (actionCode) {
            // The no-argument form's set keeps each string handed to it; the result says whether
            // it was new.
            5 -> (target as MutableSet<String>).add(input as String)

            7 -> {
                val (first, second) = input as Pair<*, *>
                val screen = first as ScreenEvent<*>
                val sessionData = second as SessionData?
                val screenLoader = (target as SessionCoordinator).screenLoader
                // The second value may be null by its type, but !! then throws
                // NullPointerException. ScreenLoadTask runs only once the Single is subscribed.
                CallableSingle(ScreenLoadTask(screenLoader, screen, sessionData!!))
            }

            9 -> {
                val records = input as List<*>
                val mapper = (target as RecordsViewModel).mapper
                // Order is kept, and each element must be a BaseTransaction2.
                records.map { mapper.toModel(it as HistoryRecord) }
            }

            else -> {
                // Any code other than 5, 7 and 9 takes a query string and pairs it with the loaded
                // catalog items.
                val query = input as String
                // The catalog is loaded again on every query, on whatever thread calls apply.
                val items = (target as CatalogRepository).loadItems()
                Pair(query, items)
            }
        }
    }

    /**
     * Ignores actionCode; target must be the exchange mapper. Casting to List of TradeOrder or
     * AssetInfo doesn't check the elements, so a wrong element only fails when mapToExchanges
     * reads it.
     */
    override fun apply(first: Any, second: Any): Any {
        val firstList = first as List<*>
        val secondList = second as List<*>
        return (target as ListMerger).mapToExchanges(firstList as List<TradeOrder>, secondList as List<AssetInfo>)
    }

    override fun accept(input: Any) {
        when (actionCode) {
            0 -> {
                val error = input as Throwable
                Log.i("BASE_JALVENO_PROCESSING_PM", "error: $error")
                fire((target as JalvenoProcessingViewModel<*>).errorEvent)
            }

            1 -> {
                val parsedEvent = input as ScreenEvent<*>
                // A null payload is dropped, and only non-null events reach the dispatcher's
                // events stream.
                val event = parsedEvent.payload as ParsedEvent?
                if (event != null) (target as EventDispatcher).events.accept(event)
            }

            3 -> {
                input as Throwable
                (target as SelectionViewModel).onLoadError()
            }

            4 -> {
                input as Unit
                fire((target as BalanceViewModel).retryEvent)
            }

            // Same set as the code-5 apply branch, but the Boolean from add is discarded.
            5 -> (target as MutableSet<String>).add(input as String)

            6 -> {
                val refreshRequestType = input as RefreshType
                with(target as OverviewViewModel) {
                    fire(refreshStarted)
                    val remoteRequest = syncManager
                    // refreshStarted has already fired. Ordinal 0 reloads balances, 1 only signals
                    // refreshRequests, and any other ordinal throws NoWhenBranchMatchedException.
                    when (refreshRequestType.ordinal) {
                        0 -> {
                            // Disposing the previous load first keeps at most one balance
                            // subscription alive. The new observer replaces it in
                            // refreshDisposable and also joins disposables.
                            refreshDisposable?.let { dispose(it) }
                            val balancesSingle = remoteRequest.balances.load(false)
                            // Chain order: balances loaded with false, peeked by
                            // BalanceLoadedCheck, then mapped by ResponseHandler code 11. Then
                            // come the io and main scheduling wrappers, and last the success and
                            // error handlers in CallbackObserver.
                            val checked = PeekSingle(balancesSingle, BalanceLoadedCheck(this))
                            val mapped = MappedSingle(checked, ResponseHandler(this, 11))
                            val scheduled = observeOnMain(subscribeOnIo(mapped))
                            val observer = CallbackObserver(BalanceLoadedHandler(this), BalanceErrorHandler.INSTANCE)
                            scheduled.subscribe(observer)
                            refreshDisposable = observer
                            disposables.add(observer)
                        }

                        1 -> remoteRequest.refreshRequests.accept(Unit)

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            else -> {
                val enabled = input as Boolean
                post((target as ToggleViewModel).enabled, enabled)
            }
        }
    }
}
