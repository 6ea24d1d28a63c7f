/*
 * Holds the currency screen's state. observeData loads the fiat list into selectedCurrencies and
 * combines it with the search text through SearchFilter into lifecycle, which the fragment
 * renders. observeSearch shows the search icon only while there is text. A click on an unselected
 * row moves from addClicks to closeClicks, which saves the choice through session.selectFiat.
 */
package wallet.currency

import app.base.BasePresenter
import app.base.toNext
import app.bundle.asNoiseDriver
import app.callbacks3.FiatCurrency
import app.currency.holders.SendConfigDependencies
import app.erc20.send.EvmWalletDaoBase
import app.erc20.send.MultiFunctionAdapter
import app.fiat.FiatCurrencyStore
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import app.event.UiEvent
import me.dmdev.rxpm.state

class WalletCurrencyPresenter(
    val session: EvmWalletDaoBase,
    val router: SendConfigDependencies
) : BasePresenter() {

    /** The graph's form (app.di2.ProcessorMembersInjector): the adapter over the fiat gateway, the session made by the router. */
    constructor(adapter: MultiFunctionAdapter, router: SendConfigDependencies) : this(router.session, router)
    
    val lifecycle = conflated<List<CurrencyItem>>()
    val searchText = stateHolder()
    /**
     * Clearing pushes an empty string into the search text. That shows the full list again and
     * hides the icon.
     */
    val clearClicks = clicks<Unit> { doOnNext(ClearSearchConsumer(this@WalletCurrencyPresenter)) }
    val addClicks = clicks<CurrencyItem>()
    val progressVisible = state(false)
    val closeClicks = clicks<CurrencyItem>()
    val backAction = clicks<Unit> { doOnNext { uiEvents.accept(UiEvent.Back) } }

    /**
     * The BehaviorRelay keeps the latest loaded list, so combineLatest can pair it with every
     * later search text.
     */
    val selectedCurrencies = BehaviorRelay.create<List<FiatCurrency>>()

    /** The wallets handed in (app.buy.Holder), as they come and the latest. */
    val walletsConsumer = PublishRelay.create<List<*>>()
    val walletsRelay = BehaviorRelay.create<List<*>>()

    override fun observeSearch() {
        searchText.text.observable
            .map(NonEmptyPredicate)
            .subscribe { progressVisible.toNext(it) }
            .let(bindDisposables::add)
    }

    override fun observeData() {
        Observable.fromPublisher((session.fiatStore as FiatCurrencyStore).fiat())
            .asNoiseDriver()
            .subscribe({ selectedCurrencies.accept(it) }, WalletSearchErrorLogger)
            .let(disposables::add)

        Observable.combineLatest(
            selectedCurrencies,
            searchText.text.observable.startWith(Single.just("")),
            SearchFilter
        ).asNoiseDriver()
            .subscribe({ lifecycle.toNext(it) }, CurrencyLoadErrorLogger)
            .let(disposables::add)

        addClicks.observable
            .filter { !it.selected }
            .subscribe({ closeClicks.toNext(it) }, WalletErrorLogger)
            .let(disposables::add)

        // Persist the chosen currency, then continue on the main thread
        closeClicks.observable
            .flatMapCompletable { session.selectFiat(it).doOnError(WalletObserveErrorLogger).onErrorComplete() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, WalletObserveErrorLogger)
            .let(disposables::add)
    }

    class ClearSearchConsumer(
        val wm: WalletCurrencyPresenter
    ) : Consumer<Unit> {
        /**
         * Runs for each clear click; the Unit value itself is ignored.
         */
        override fun accept(it: Unit) {
            wm.searchText.text.toNext("")
        }
    }
}
