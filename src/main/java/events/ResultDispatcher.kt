package events

import common.LoadState
import io.reactivex.rxjava3.functions.Consumer

/** A screen model that takes the states of a load (app.exchange.ExchangeHandler kind 4 hands each one on). */
interface ResultDispatcher {
    val results: Consumer<LoadState<*>>
}
