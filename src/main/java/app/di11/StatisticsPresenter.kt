/*
 * Holds the statistics screen's state. It turns period selections into chart loads and watches the
 * limits source. For each selected fiat currency it combines period, balances, chart data, prices,
 * daily send limit and fiat amount into the list the fragment shows. Actions receive the
 * fragment's clicks, while balanceState and screenState carry one-off effects back. Each
 * subscription made in onCreate goes into disposables, tying its lifetime to the presenter.
 */
package app.di11

import analytics.Analytics
import analytics.ChartClickConsumer
import app.jalveno.ClickActionDispatch
import app.balance.HistoricalBalanceData as ChartData
import charthandlers.ChartSourceConsumer
import com.jakewharton.rxrelay3.BehaviorRelay
import common.ConfigState as Loadable
import currency.FiatCurrency
import app.currency.holders.FiatCurrencyHolder as FiatCurrencyRepository
import app.alerts2.DefaultAnalyticEvent as AnalyticsEvent
import app.alerts2.Period
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import app.dashboard.adapters.StatisticMapper as StatisticsItemsFactory
import limit.LimitOrigin
import limitchains.LimitClickChain
import app.jalveno.ActionDispatch
import navigation.ScreenCommand
import app.wallet.ripple.WalletStateCombiner
import app.di11.ErrorConsumer as ChartErrorConsumer
import app.di11.ErrorLogger as ChartSourceErrorConsumer
import app.di11.ErrorStateMapper as ChartResultMapper
import app.di11.PeriodSelectedConsumer as PeriodTracker
import app.di11.PeriodSelectionComparator as SelectionPeriodMapper
import app.di11.PeriodSelectionMapper as ChartDataLoader
import app.di11.PositiveAmountFilter as WalletBalancesMapper
import app.di11.SpendingStateCombiner as StatisticsItemsCombiner
import app.di11.LoadingConsumer as StatisticsItemsBuilder
import app.viewmodel.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import presentation.BasePresentationModel
import app.wallet.sync.DailyLimitsProvider as ChartRepository
import prices.PriceMapper
import app.wallet.sync.TxHistoryHolder as PriceService
import app.wallet.sync.BalanceSyncDependencies as RatesRepository
import relays.observeRelay as relayObservable
import app.sendlimit.GetSendDailyLimit as TotalsSource
import rx.applyFlowableSchedulers
import app.bundle.applySchedulers
import app.wallet.balance.GetAllWalletsUseCase as WalletRepository
import java.math.BigDecimal
import io.reactivex.rxjava3.internal.functions.Functions

class StatisticsPresenter(
    val analytics: Analytics,
    val walletRepository: WalletRepository,
    val rateRepository: RatesRepository,
    val currencyRepository: FiatCurrencyRepository,
    val totalsSource: TotalsSource,
    val chartSource: ChartRepository,
    val priceService: PriceService,
    val itemsFactory: StatisticsItemsFactory,
) : BasePresentationModel() {

    /** The list's texts under the name its builders (LoadingConsumer, SpendingStateCombiner) read them by. */
    val navigator: StatisticsItemsFactory get() = itemsFactory

    /** Today's spending source under the name its reload reads it by (app.analytics.MultiActionHandler's default kind). */
    val repository: ChartRepository get() = chartSource

    /**
     * Keeps the latest built list; the fragment submits each value to its adapter.
     */
    val listState = state<List<Any?>>()
    val balanceState = command<LimitOrigin>()
    /**
     * periodState and chartState get null here and are subscribed to directly in onCreate; the
     * other actions are given a handler object when created.
     */
    val periodState = action<PeriodSelection>(null)
    val manageState = action<Unit>(ClickActionDispatch(this, 9))
    val periodSelectState = action<Period>(ActionDispatch(this, 8))
    val limitState = action<Unit>(LimitClickChain(this))
    val chartState = action<Unit>(null)

    /**
     * Starts at ONE_MONTH, the same period onCreate posts as the first selection.
     */
    val periodSubject: BehaviorRelay<Period> = BehaviorRelay.createDefault(Period.ONE_MONTH)
    /**
     * Both relays start at Loading, so neither holds back the first combineLatest emission while
     * real data is pending.
     */
    val chartDataSubject: BehaviorRelay<Loadable<ChartData>> = BehaviorRelay.createDefault(Loadable.Loading())
    val fiatAmountSubject: BehaviorRelay<Loadable<BigDecimal>> = BehaviorRelay.createDefault(Loadable.Loading())

    /**
     * Error handler for the per-currency list subscription; it prints the stack trace, and
     * INSTANCE is shared.
     */
    class ErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }

        companion object {
            val INSTANCE = ErrorConsumer()
        }

    }

    override fun onCreate() {
        val periodChanges = periodState.observable
        // A selection is dropped when SelectionPeriodMapper judges it equal to the one before.
        val periods = periodChanges.distinctUntilChanged(SelectionPeriodMapper)
        val periodTracker = PeriodTracker(this)
        val emptyConsumer = Functions.emptyConsumer<Any>()
        val emptyAction = Functions.EMPTY_ACTION
        val trackedPeriods = periods.doOnNext(periodTracker)
        val chartDataLoader = ChartDataLoader(this)
        // switchMapSingle disposes a pending load when a newer selection arrives: if A and then B
        // come quickly, only B's result reaches WalletStateCombiner.
        val chartSubscription = trackedPeriods.switchMapSingle(chartDataLoader).applySchedulers()
                .onErrorReturn(ChartResultMapper)
                .subscribe(WalletStateCombiner(this, 13), ChartErrorConsumer(this), emptyAction)
        disposables.add(chartSubscription)
        // With ON_ERROR_MISSING, an error on this stream is reported to RxJavaPlugins as
        // OnErrorNotImplementedException.
        disposables.add(chartState.observable.subscribe(ChartClickConsumer(this), Functions.ON_ERROR_MISSING, emptyAction))
        disposables.add(chartSource.observeLimits().applyFlowableSchedulers()
                .subscribe(ChartSourceConsumer(this), ChartSourceErrorConsumer, emptyAction))
        // Posted only after the chart chain is subscribed, so the chain is already there to
        // receive this initial one-month selection.
        periodState.post(PeriodSelection(Period.ONE_MONTH, false))

        // Rebuilds the statistics list for every selected fiat currency
        disposables.add(currencyRepository.fiatCurrencyGateway.observeCurrency().switchMap { selectedFiatCurrency: FiatCurrency ->
            val periodFlowable = relayObservable(periodSubject, periodSubject)
                    .toFlowable(BackpressureStrategy.LATEST)
            // Everything built in this block belongs to one currency; switchMap disposes the
            // previous currency's combined stream when a new currency arrives.
            val balances = walletRepository.observeBalances().map(WalletBalancesMapper)
            // hide() exposes the relay only as an Observable, and LATEST keeps just the newest
            // value when downstream lags.
            val chartDataFlowable = chartDataSubject.hide().toFlowable(BackpressureStrategy.LATEST)
            val prices = priceService.api.observePrices().map(PriceMapper)
            val totals = totalsSource.observeSendDailyLimit()
            // Emits only after all six sources have emitted once; after that, a change in any one
            // source, such as a new price, rebuilds the list from the latest value of every
            // source.
            val items = Flowable.combineLatest(
                    periodFlowable,
                    balances,
                    chartDataFlowable,
                    prices,
                    totals,
                    fiatAmountSubject.hide().toFlowable(BackpressureStrategy.LATEST),
                    StatisticsItemsCombiner(this, selectedFiatCurrency)
            )
            val itemsBuilder = StatisticsItemsBuilder(this, selectedFiatCurrency)
            // doOnSubscribe runs itemsBuilder each time switchMap subscribes, so it runs once per
            // selected currency.
            items.doOnSubscribe(itemsBuilder)
        }.subscribe({ list: List<Any?> ->
            listState.update(list)
        }, ErrorConsumer.INSTANCE, emptyAction))
    }

    /** A stream's subscription, kept with the presenter's own so it ends with the presenter (app.home.MultiActionFunction's last kind). */
    class ActionConsumer(private val presenter: StatisticsPresenter) : Consumer<io.reactivex.rxjava3.disposables.Disposable> {
        override fun accept(subscription: io.reactivex.rxjava3.disposables.Disposable) {
            presenter.disposables.add(subscription)
        }
    }

    /**
     * Each Unit received closes the screen by emitting ScreenCommand.Close on screenState.
     */
    class ClearStateConsumer(private val presenter: StatisticsPresenter) : Consumer<Unit> {
        override fun accept(t: Unit) {
            with(presenter) { screenState.emit(ScreenCommand.Close) }
        }
    }


    class PeriodSelectedConsumer(private val presenter: StatisticsPresenter) : Consumer<Period> {
        override fun accept(period: Period) {
            // Posts the period back into periodState flagged true, so it goes through the same
            // chart chain as the fragment's selections.
            with(presenter) { periodState.post(PeriodSelection(period, true)) }
        }
    }

    class SetLimitClickConsumer(private val presenter: StatisticsPresenter) : Consumer<Unit> {
        override fun accept(t: Unit) {
            // The fragment's SetLimitCommandHandler receives this STATISTIC origin; the analytics
            // event is logged afterwards.
            with(presenter) { balanceState.emit(LimitOrigin.STATISTIC) }
            val analytics = presenter.analytics
            val analyticsEvent = AnalyticsEvent("statistics_click_set_limit")
            analytics.log(analyticsEvent)
        }
    }
}
