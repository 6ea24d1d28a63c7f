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
import app.storage3.PreferenceStore
import java.math.BigDecimal
import swap.SwapViewModel
import app.exchange.jalveno.JalvenoFullEntity
import app.fee.FeeLevel
import app.fee4.FeeDetails
import app.fee4.FeeLevelHolder
import app.fee4.FeeOption
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import state.ContentResult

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
        seed(presenter)
        fragment.detailsPm = presenter
    }

    private fun seed(presenter: DetailsPresenter) = seed(params, presenter.assetRepository, presenter.orderRepository,
        presenter.orderRepository.pricingSource, presenter.orderRepository.swapRepository::getFixedPrice)

    companion object {
        /**
         * The details read the swap's sides and amount from the swap model (swap.SwapViewModel), where the first commit's
         * swap form put them, and the fixed quote from the order store (swap.ListStore), which the first commit's store loaded
         * (its loader, app.analytics.MultiStepHandler kind 15 / app.wallet.sync.SettingsUpdateTask, is called by nothing): the
         * running form keeps its picks in its own model, so the option's sides and amount are put there as the screen opens,
         * and the store takes the provider's quote for them with the option's network fee (as the presenter's request step,
         * app.exchange.actions.SyncDependencies kind 4, builds it; that step asks the send wallet's fee estimator for its coin's
         * fee). The floating screen (injection.TransferComponent) is bridged the same way, with its floating quote.
         */
        fun seed(params: ElteTroParams, model: SwapViewModel, store: PreferenceStore, pricing: PricingSource,
                 quote: (String, String, BigDecimal) -> Single<*>) {
            val wallets = params.component.walletsRepositoryProvider.get()
            val option = params.option
            wallets.observeAllWallets().firstOrError().flatMap { all ->
                val send = all.first { it.id == option.sendWalletId }
                val get = all.first { it.id == option.getWalletId }
                wallets.observeAsset(get.assetId).firstOrError().flatMap { asset ->
                    model.walletSubject.accept(common.Optional(send))
                    model.assetSubject.accept(common.Optional(app.exchange.jalveno.AssetFullEntity(asset, common.Optional(null))))
                    model.amountSubject.accept(common.Optional(option.amountFrom))
                    Single.zip(
                        quote(send.assetId, asset.id, option.amountFrom),
                        PricingSource.buildFlow(send, FeeOption.Regular(params.fee), pricing),
                    ) { price, fee ->
                        JalvenoFullEntity(FeeDetails(object : FeeLevelHolder(FeeLevel.OPTIMAL) {}, fee, params.description), price as BaseTransferCriteria)
                    }
                }
            }.subscribeOn(Schedulers.io()).subscribe({ entity -> store.relay.accept(ContentResult(entity)) }, {})
        }
    }
}
