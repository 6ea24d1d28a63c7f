package app.market.assetnetwork

import app.alerts2.PriceAlertCryptoEntity
import app.base.BasePresenter
import app.bundle.observeOnMainObservable
import app.bundle.subscribeOnIoObservable
import app.domain.interactors.WalletViewState
import app.wallet4.WalletAssetMapper
import dialogs.MarketViewModel
import observers.LambdaSubscriber
import presentation.BindingHelper
import presentation.EventObserver
import common.Optional

/**
 * Both optionals may be empty; in that case asset clicks are dropped.
 */
class NorroNexViewModel(
	val assetDetailsInteractor: WalletViewState,
	val marketViewModel: Optional<MarketViewModel>,
	val priceAlertCryptoEntity: Optional<PriceAlertCryptoEntity>,
) : BasePresenter() {
	val subscriptions: WalletAssetMapper = BindingHelper.create(this, null)
	val lifecycle = EventObserver.create(this)

	init {
		// Clicks are handled on the IO scheduler and observed on the main thread.
		val events =
			observeOnMainObservable(subscribeOnIoObservable(subscriptions.param))

		val consumer = AssetClickConsumer(this)
		// The subscription is kept in disposables so it ends with the presenter. Errors go to
		// IgnoreErrorConsumer.
		disposables.add(events.subscribeWith(LambdaSubscriber(consumer, IgnoreErrorConsumer)))
	}
}
