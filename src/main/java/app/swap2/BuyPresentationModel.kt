package app.swap2

import app.base.BasePresenter
import app.common.Optional
import app.cylevan.DispatchingHandler
import app.exchangedetails.ExchangeItemsMapper
import app.navigation.AppNavigationMessage
import dalralix.BrareNiaUiState
import dalralix.BuyEvent
import dalralix.BuyState as CalviLioBtnUiState
import dalralix.CalviLioDataModel
import dalralix.LoadStatus
import dalralix.ShowBrareNiaModel
import io.noone.androidwallet.R
import io.reactivex.rxjava3.core.Observable
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state

/**
 * The model of the Buy screen over the calviLio form (BuyFragment): the form's state ([form]: the picked fiat and
 * asset, the typed amount) gives the rows and the buy button's state through the form's row step
 * (app.cylevan.DispatchingHandler kind 4 over [rows]). The amount row's text comes in on [linkModel]; a row's list
 * pick opens that list's selector ([selectorCommand]); a pick, the buy button and the keyboard's done key hide the
 * keyboard; back, the toolbar's back and close leave the screen.
 */
class BuyPresentationModel(private val rows: ExchangeItemsMapper) : BasePresenter() {

    /** The amount row's typed text (BuyStringForwarder). */
    inner class LinkModel {
        val linkClicks = action<String>()
    }

    val linkModel = LinkModel()

    val form = state(CalviLioDataModel(Optional(null), Optional(null), Optional(null), "", LoadStatus.Ready))

    val providers = state(rows.defaultItems())

    val buyBtnState = state<CalviLioBtnUiState>(CalviLioBtnUiState.Disabled)

    /** The rows are shown once the form has them. */
    val isProvidersVisible = state(true)

    val isBackVisible = state(true)

    /** The overlay that takes the taps while the form loads. */
    val isClickHandlerShown = state(false)

    val hideKeyboardCommand = command<Unit>()

    /** The selector to show for a row's list pick (app.selector.ui.ActionLambda kind 3). */
    val selectorCommand = command<ShowBrareNiaModel>()

    val buyClicks = action<Unit>()

    /** A row's list pick (BuyStateForwarder). */
    val providerClicks = action<BuyEvent>()

    val backClicks = action<Unit>()

    val toolbarBackClicks = action<Unit>()

    val closeClicks = action<Unit>()

    override fun onCreate() {
        super.onCreate()
        disposables.add(linkModel.linkClicks.observable.subscribe { form.accept(form.value.copy(input = it)) })
        disposables.add(form.observable.subscribe { data ->
            val ui = DispatchingHandler(rows, 4).apply(Optional(data)) as BrareNiaUiState
            providers.accept(ui.items.orEmpty())
            isProvidersVisible.accept(ui.items != null)
            buyBtnState.accept(ui.btnUiState)
            isClickHandlerShown.accept(data.status == LoadStatus.Loading)
        })
        disposables.add(Observable.merge(buyClicks.observable, providerClicks.observable)
            .subscribe { hideKeyboardCommand.accept(Unit) })
        disposables.add(providerClicks.observable.subscribe {
            val title = if (it == BuyEvent.FIAT) R.string.select_currency_title else R.string.swap_choose_asset
            selectorCommand.accept(ShowBrareNiaModel(it, rows.resources.getString(title)))
        })
        disposables.add(Observable.merge(backClicks.observable, toolbarBackClicks.observable, closeClicks.observable)
            .subscribe { uiEvents.accept(AppNavigationMessage.Back) })
    }
}
