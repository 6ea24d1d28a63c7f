package app.eltetro.di

import app.eltetro.DetailsPresenter
import app.eltetro.ElteTroFragment
import app.eltetro.ElteTroParams
import app.swap.items.SwapHeaderMapper
import fee.format.FiatFeeFormatter
import io.noone.androidwallet.App
import jalverex.CardanoTokenJalveRex
import swap.ListStore
import swap.PricingSource
import app.exchange.jalveno.BaseTransferCriteria
import app.analytics.MultiStepHandler
import app.wallet.sync.SettingsUpdateTask
import java.math.BigDecimal
import app.exchange.jalveno.JalvenoFullEntity
import app.fee.FeeLevel
import app.fee4.FeeDetails
import app.fee4.FeeLevelHolder
import app.fee4.FeeOption
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The fixed-rate swap details screen's component: gives ElteTroFragment the first commit's DetailsPresenter, over the
 * root's DEX swap graph (the swap form's own swap.SwapViewModel, so the form's wallet, asset and amount reach the details;
 * its exchange handler, assets and fee source), the order store (swap.ListStore, as app.erc20.send.DependencyProvider
 * builds it) and the fee preview (as app.jalveno.preview.FeePreviewerFactory builds it).
 */
class ElteTroComponent(private val params: ElteTroParams) {

    fun inject(fragment: ElteTroFragment) {
        val graph = App.appComponent.swapGraphProvider.get()
        val resources = params.component.resourcesRepository
        val presenter = DetailsPresenter(
            graph.contextProvider,
            params.fee,
            params.description,
            ListStore(graph.dexExchangeGateway, graph.sessionSettings as PricingSource),
            graph.navigationRouter,
            params.component.walletsRepositoryProvider.get(),
            resources,
            params.option,
            CardanoTokenJalveRex(FiatFeeFormatter(resources), SwapHeaderMapper(resources), resources),
            graph.proposalStore,
        )
        val store = presenter.orderRepository
        seed(params, store.pricingSource, store.swapRepository::getFixedPrice, SettingsUpdateTask(store, 1), MultiStepHandler(store, 15))
        fragment.detailsPm = presenter
    }

    companion object {
        private var pending: Disposable? = null

        /**
         * The bridge the first commit lacks: its fixed store (swap.ListStore) has the steps that end a quote's load
         * (app.analytics.MultiStepHandler kind 15 puts the quote in the store's relay, app.wallet.sync.SettingsUpdateTask
         * ends the loading) but not the load that runs them, and no first-commit line asks the provider for the picked
         * option's quote. So the screen's component asks for it ([quote]: the provider's fixed or floating quote for the
         * option's sides and amount, with the option's network fee; the presenter's request step,
         * app.exchange.actions.SyncDependencies kind 4, builds the same entity, but the presenter's filter, the first
         * commit's { false }, never reaches it) and hands it to the store's own steps ([loaded], [done]). The swap's sides and
         * amount are the form's: its model (swap.SwapViewModel) holds them as the form sets them. The floating screen
         * (injection.TransferComponent) is bridged the same way, over swap.DetailStore's steps.
         */
        fun seed(params: ElteTroParams, pricing: PricingSource, quote: (String, String, BigDecimal) -> Single<*>,
                 done: Action, loaded: Consumer<Any>) {
            val option = params.option
            pending?.dispose()
            pending = params.component.walletsRepositoryProvider.get().observeAllWallets().firstOrError().flatMap { all ->
                val send = all.first { it.id == option.sendWalletId }
                val get = all.first { it.id == option.getWalletId }
                Single.zip(
                    quote(send.assetId, get.assetId, option.amountFrom),
                    PricingSource.buildFlow(send, FeeOption.Regular(params.fee), pricing),
                ) { price, fee ->
                    JalvenoFullEntity(FeeDetails(object : FeeLevelHolder(FeeLevel.OPTIMAL) {}, fee, params.description), price as BaseTransferCriteria)
                }
            }.subscribeOn(Schedulers.io()).doFinally(done).subscribe(loaded, {})
        }
    }
}
