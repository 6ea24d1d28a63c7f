package app.quotes

import app.base.BasePresenter
import exchanges.DexApi

/** A swap screen's model that asks the DEX for quotes (app.asset2.TaskDispatcher kind 6). */
abstract class QuotesViewModel(private val api: DexApi) : BasePresenter() {
    companion object {
        /** The DEX's quote for [request]. */
        @JvmStatic
        fun loadQuote(viewModel: QuotesViewModel, request: exchange.request.QuoteRequest) = viewModel.api.getQuote(request)
    }
}
