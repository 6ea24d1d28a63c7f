/*
 * Wraps each asset id it receives in UiEvent.AssetIdSelected and passes it to the consumer of the
 * view model's assetEventStore.
 */
package app.wallet.assets

import app.event.UiEvent
import io.reactivex.rxjava3.functions.Consumer
import mn.e_2

class StringEventConsumer(
    private val viewModel: AssetsViewModel,
) : e_2<String> {

    override fun accept(assetId: String) {
        with(viewModel) { assetEventStore.consumer.accept(UiEvent.AssetIdSelected(assetId)) }
    }
}
