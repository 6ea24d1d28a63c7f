/*
 * Presenter for the network selector, holding the asset interactor, the optional market row and
 * the optional alert coin. Taps that reach subscriptions are subscribed on the IO scheduler,
 * observed on the main thread and handled by AssetClickConsumer. Stream errors go to
 * IgnoreErrorConsumer. The subscription is kept in disposables, so it is cleared together with the
 * presenter.
 */
package app.market.assetnetwork

import app.alerts2.PriceAlertCryptoEntity
import app.base.BasePresenter
import app.bundle.observeOnMainObservable
import app.bundle.subscribeOnIoObservable
import marketlist.AssetDetailsInteractor as WalletViewState
import dialogs.MarketViewModel
import app.allerex.AssetNorroNexItemRvModel
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import util.Optional

class NorroNexViewModel(
	val assetDetailsInteractor: WalletViewState,
	val marketViewModel: Optional<MarketViewModel>,
	val priceAlertCryptoEntity: Optional<PriceAlertCryptoEntity>,
) : BasePresenter() {

	/** The graph's form (app.di2.ConfigMembersInjector): the market row and the alert's coin come through providers. */
	constructor(
		state: app.domain.interactors.WalletViewState,
		config: javax.inject.Provider<dialogs.ConfigProvider>,
		store: javax.inject.Provider<PriceAlertCryptoEntity>,
	) : this(WalletViewState(state), Optional(config.get().marketViewModel), Optional(store.get()))
	val subscriptions = action<AssetNorroNexItemRvModel>()
	val lifecycle = command<Unit>()

	init {
		val events =
			subscriptions.observable.subscribeOnIoObservable().observeOnMainObservable()

		val consumer = AssetClickConsumer(this)
		// Without the error consumer, an error in the stream would have no handler.
		disposables.add(events.subscribe(consumer, IgnoreErrorConsumer))
	}
}
