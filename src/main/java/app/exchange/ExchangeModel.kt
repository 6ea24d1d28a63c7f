package app.exchange

import app.market.PriceQuote
import io.reactivex.rxjava3.core.Single

/** The exchange screen's model: its quote loader. */
class ExchangeModel(val quoteLoader: QuoteLoader)

/** Loads the quote of a pair through [fetch]; the last quote per pair is given again unless a refresh is asked. */
class QuoteLoader(private val fetch: (Pair<String, String>) -> Single<PriceQuote>) {
    private val quotes = HashMap<Pair<String, String>, PriceQuote>()

    fun load(pair: Pair<String, String>, refresh: Boolean): Single<PriceQuote> {
        val cached = synchronized(quotes) { quotes[pair] }
        if (!refresh && cached != null) return Single.just(cached)
        return fetch(pair).doOnSuccess { quote -> synchronized(quotes) { quotes[pair] = quote } }
    }
}
