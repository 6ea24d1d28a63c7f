package app.market.assetnetwork

import app.event.AssetSelectorEvent
import functions.Consumer
import app.allerex.AssetNorroNexItemRvModel

class AssetClickConsumer(private val viewModel: NorroNexViewModel) :
	Consumer<AssetNorroNexItemRvModel> {
	/**
	 * The chosen network's asset is selected (as the market selects a single asset before opening it),
	 * and the dialog closes.
	 */
	override fun accept(model: AssetNorroNexItemRvModel) {
		viewModel.assetDetailsInteractor.selectAsset(model.assetId)
		viewModel.lifecycle.accept(Unit)

		// The event is sent only when both optionals hold a value, which keeps the !! below from
		// throwing. Otherwise the click does nothing.
		if (viewModel.marketViewModel.present && viewModel.priceAlertCryptoEntity.present) {
			val event = AssetSelectorEvent.AssetSelectedEvent(
				model.assetId,
				viewModel.marketViewModel.value!!,
				viewModel.priceAlertCryptoEntity.value!!,
				model
			)

			viewModel.uiEvents.accept(event)
		}
	}
}
