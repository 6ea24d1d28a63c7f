package quoteapi

import exchanges.DexApi
import app.sybevia.QuoteResponse
import io.reactivex.rxjava3.core.Single
import quotes.QuoteRequest

/** Fetches a swap quote from the exchange's API (app.relay.socket.EventRouter kind 13). */
class QuoteService(private val api: DexApi) {
    fun fetch(request: QuoteRequest): Single<QuoteResponse> = api.getQuote(request)
}
