package app.exchange

import app.market.PriceQuote
import io.reactivex.rxjava3.core.Single

/** The exchange screen's model: its quote loader. */
class ExchangeModel(val quoteLoader: QuoteLoader)

/** Loads the quote of a pair through [fetch]. */
class QuoteLoader(private val fetch: (Pair<String, String>) -> Single<PriceQuote>) {
    fun load(pair: Pair<String, String>, refresh: Boolean): Single<PriceQuote> = fetch(pair)
}
