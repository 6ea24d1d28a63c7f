/*
 * Applies a loaded currency preview. When one is present, it pushes the preview's fiat and crypto
 * currencies into the swap repository and presets the amount. Loaded is set in both cases, so an
 * empty preview still ends loading.
 */
package app.swap2

import currency.CurrencyPreview
import mn.Consumer
import ui.LoadState
import util.Optional

class PreviewConsumer(private val viewModel: SwapViewModel) : Consumer<Optional<*>> {
    override fun accept(t: Optional<*>) {
        if (t.isPresent) {
            val swapRepository = viewModel.swapRepository
            val preview = t.value!! as CurrencyPreview
            swapRepository.fiatCurrency.accept(preview.fiat)
            viewModel.swapRepository.cryptoCurrency.accept(preview.crypto)
            // Preset amount shown once the preview is loaded.
            viewModel.amount.accept(Optional("500"))
        }
        viewModel.stateRelay.accept(LoadState.Loaded)
    }
}
