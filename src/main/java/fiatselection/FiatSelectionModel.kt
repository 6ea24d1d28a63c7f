package fiatselection

import io.reactivex.rxjava3.core.Observable

/** A fiat selection's model: [source] is what it lists, mapped anew for each fiat picked (app.exchange.MultiFunctionAdapter kind 10). */
interface FiatSelectionModel {
    val source: Observable<Any>
}
