package app.market.assetnetwork

import app.base.BasePresenter
import app.event.AssetSelectorEvent
import io.reactivex.rxjava3.functions.Consumer
import app.allerex.AssetNorroNexItemRvModel

class AssetClickConsumer(private val viewModel: NorroNexViewModel) :
	Consumer<AssetNorroNexItemRvModel> {
	/**
	 * The return value of the balance lookup is not used; the call is made for its effect, and a
	 * refresh follows.
	 */
	override fun accept(model: AssetNorroNexItemRvModel) {
		viewModel.assetDetailsInteractor.getAssetWithTotalBalance(model.assetId)
		BasePresenter.refresh(viewModel.lifecycle)

		// The event is sent only when both optionals hold a value, which keeps the !! below from
		// throwing. Otherwise the click does nothing.
		if (viewModel.marketViewModel.present && viewModel.priceAlertCryptoEntity.present) {
			val event = AssetSelectorEvent.AssetSelectedEvent(
				model.assetId,
				viewModel.marketViewModel.value!!,
				viewModel.priceAlertCryptoEntity.value!!,
				model
			)

			viewModel.events.accept(event)
		}
	}
}
