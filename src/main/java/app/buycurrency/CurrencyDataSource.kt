package app.buycurrency

import app.state2.BuyCurrenciesModel
import io.reactivex.rxjava3.core.Observable
import state.ContentResult

/**
 * What the buy flow's selectors list (app.garralin.FiatListPresenter: its fiat currencies; WalletAssetPresenter: its
 * assets): [source] gives each load of the buy currencies as a list presenter's content result (loading, the model,
 * or the failure).
 */
class CurrencyDataSource(val source: Source) {

    fun interface Source {
        fun getCollection(): Observable<ContentResult<BuyCurrenciesModel>>
    }
}
