package search

import io.reactivex.rxjava3.core.Observable

/** The asset search's model: [itemsRelay] holds the assets it lists (app.exchange.ExchangeHandler's search by identifier). */
interface AssetSearchPM {
    val itemsRelay: Observable<Any>
}
