/*
 * When handed a Disposable, marks a calculation as started: it sets isCalculating true, posts
 * Pending and resets both quotes.
 */
package app.swap2

import base.BaseViewModel
import kn.Disposable
import mn.Consumer
import state.Streams
import ui.ConversionState

class LoadingStarter(private val viewModel: SwapViewModel) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        Streams.set(viewModel.isCalculating, true)
        Streams.post(viewModel.conversionState, ConversionState.Pending)
        BaseViewModel.reset(viewModel.fiatQuote)
        BaseViewModel.reset(viewModel.cryptoQuote)
    }
}
