/*
 * Drives the inbox screen: it joins unread-status streams with a fiat symbol lookup to build tab
 * models for the fragment, forwards back clicks as UiEvent.Back and reports tab selections to
 * analytics. bindStreams starts two pipelines, each passing read state through stateSubject on the
 * IO side and delivering on main; their error callbacks do nothing. Results reach the view only as
 * commands, and subscriptions are held in disposables.
 */
package app.inbox

import app.alerts2.DefaultAnalyticEvent
import app.api3.CacheRepository
import app.base.BasePresenter
import app.event.UiEvent
import app.bundle.observeOnMainObservable
import app.bundle.observeOnMainSingle
import app.bundle.subscribeOnIoObservable
import app.bundle.subscribeOnIoSingle
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.fiat.FiatCurrencyGateway
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import app.util.Optional
import com.google.android.material.tabs.TabLayout
import inbox.item.InboxItem
import app.inbox3.InboxModelBuilder as InboxModelMapper
import app.inbox3.InboxScreenListModel as InboxState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

class InboxViewModel(val analytics: PriceAlertAnalyticsTracker, val fiatCurrencyGateway: FiatCurrencyGateway, val notificationsGateway: CacheRepository, val inboxModelMapper: InboxModelMapper, val initialScreen: InboxItem) : BasePresenter() {
    /**
     * fromCallable defers the gateway call, so each subscription, one per upstream emission, reads
     * the currently selected symbol again.
     */
    val stateSubject = Single.fromCallable { Optional(fiatCurrencyGateway.getSelectedFiatCurrency().symbol) }
    val inboxEvents = command<InboxState>()
    /**
     * Receives the List<Screen> built by the first pipeline, though it is typed Any.
     */
    val fiatSymbolEvents = command<Any>()
    val backAction = action<Unit> { doOnNext { uiEvents.accept(UiEvent.Back) } }
    /**
     * Each selected tab goes to TabSelectionTracker before being passed on.
     */
    val tabSelectedAction = action<Optional<TabLayout.Tab>> { doOnNext(TabSelectionTracker(this@InboxViewModel)) }

    /** Maps an asset to its currency-alert row against the fiat whose symbol is given (app.fee.GasPriceChangeHandler's other kind). */
    val assetMapper get() = AssetAlertMapper

    /** The selected fiat currency, loaded when no symbol is held (app.wallet.AmountPolicy kind 4). */
    val source: FiatCurrencySource get() = FiatCurrencySource(fiatCurrencyGateway)

    /** An asset's currency-alert row: titled by its ticker against the fiat symbol, with its logos; no alert edited yet. */
    object AssetAlertMapper {
        fun map(asset: app.asset4.Asset, fiatSymbol: String) = inbox.item.InboxCurrencyAlertRvModel(
            asset.identifier, "${asset.shortName}/$fiatSymbol", app.media.ImageUrls(asset.lightLogo, asset.darkLogo), "")
    }

    override fun bindStreams() {
        // Passing false into setUnreadStatus; each emission restarts the symbol lookup through
        // switchMapSingle.
        val readStateUpdates = notificationsGateway.setUnreadStatus(false)
        // switchMapSingle drops a pending lookup when newer read state arrives; a result with an
        // error or a null value sends nothing.
        disposables.add(readStateUpdates.switchMapSingle({ result ->
            stateSubject.map(FiatSymbolFetcher(result, this))
        }).subscribeOnIoObservable().observeOnMainObservable().subscribe({ fiatSymbol ->
            if (fiatSymbol.error == null) {
                val value = fiatSymbol.value
                if (value != null) {
                    sendCommand(fiatSymbolEvents, value)
                }
            }
        }, { }))
        val stateUpdates = notificationsGateway.unreadStatus
        // unreadStatus is handled as a Single: one read state yields one InboxState pairing the
        // built tabs with initialScreen.
        disposables.add(stateUpdates.flatMap({ readState -> stateSubject.map(InboxItemsMapper(this, readState)) }).subscribeOnIoSingle().observeOnMainSingle().subscribe({ result -> sendCommand(inboxEvents, InboxState(result, initialScreen)) }, { }))
    }

    class TabSelectionTracker(val viewModel: InboxViewModel) : Consumer<Optional<TabLayout.Tab>> {

        /**
         * An empty Optional or an untagged tab does nothing; a non-null tag must be an InboxItem,
         * or the cast fails.
         */
        override fun accept(optional: Optional<TabLayout.Tab>) {
            val tab = optional.value
            if (tab != null) {
                val inboxItem = tab.getTag() as InboxItem?
                if (inboxItem != null) {
                    // As an expression, this when must cover every InboxItem constant, so adding
                    // one requires a new event here.
                    val event = when (inboxItem) {
                        InboxItem.NOTIFICATIONS -> DefaultAnalyticEvent("inbox_click_notifications")
                        InboxItem.CURRENCY_ALERTS -> DefaultAnalyticEvent("inbox_click_currency_alerts")
                        InboxItem.BALANCE_ALERTS -> DefaultAnalyticEvent("inbox_click_balance_alerts")
                    }
                    viewModel.analytics.analytics.trackEvent(event)
                }
            }
        }
    }
}
