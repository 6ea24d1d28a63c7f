package app.jalveno.di

import app.config.AppConfig
import app.errors.ErrorHandler
import app.exchange.state.FeeCalculator
import app.exchange.state.LimitsProvider
import app.exchange.state.RateProvider
import app.home.HomeComponent
import app.jalveno.JalvenoFragment
import app.jalveno.SwapViewModel
import app.navigation.ScreenRouter
import app.sender.WalletLoader
import app.swapbase.SwapService
import app.transfer.ExchangeRepository
import app.component3.AppComponentImpl
import app.eltetro.ElteTroFragment
import app.exchange.BaseRefreshableViewModel
import app.list.LoadingItemModel
import app.schedulers.SchedulersProvider
import app.payment.TransferFragment
import app.state.StateHolder
import app.swap.items.BaseItemAdapter
import app.swap.items.FixedSwapItemsMapper
import app.swap.items.SwapHeaderMapper
import app.swap.items.VariableSwapItemsMapper
import app.transfer.Transaction
import common.ConfigState
import common.Optional
import io.noone.androidwallet.App
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import result.EvmResult
import io.noone.androidwallet.ui.mainscreen.MainActivity

/**
 * The home screen's component as the program builds it (app.home.HomeFragment.componentHolder's root): it makes the swap
 * processing sheet's component, which gives app.jalveno.JalvenoFragment its model over the root's DEX swap graph
 * (App.appComponent.swapGraphProvider: its resources and the fee calculator's wallet store), the root's analytics, and
 * a router that hands each screen to the hosting activity (MainActivity.open).
 * Over the fixed- and floating-rate details, the sheet's rows are the first commit's for the order made there ([OrderRows]).
 * The model's send steps (SwapService, ExchangeRepository, WalletLoader) are implemented by nothing: they run only once
 * the model holds an order to pay (its entityRelay), which nothing puts there yet, so they stay unjoined (README).
 */
internal object SwapProcessingComponent : HomeComponent, JalvenoComponent {

    override fun jalvenoComponent(): JalvenoComponent = this

    override fun inject(fragment: JalvenoFragment) {
        val graph = App.appComponent.swapGraphProvider.get()
        val model = SwapViewModel(
            Unjoined, Unjoined, FeeCalculator(graph.databaseProvider), RateProvider(), LimitsProvider(), Unjoined,
            ScreenRouter { (fragment.requireActivity() as MainActivity).open(it) },
            AppConfig(), graph.resourcesRepository, ErrorHandler(), App.appComponent.analytics,
        )
        fragment.jalvenoPm = model
        // The order made on the details under the sheet (DialogCallbacks kind 2 opens it over ElteTroFragment, FeeScreenBinder
        // kind 6 over TransferFragment): its rows, by the first commit's builder for a fixed or a floating order.
        val res = graph.resourcesRepository
        when (val details = fragment.parentFragment) {
            is ElteTroFragment -> details.detailsPm.let { OrderRows(FixedSwapItemsMapper(res, SwapHeaderMapper(res)),
                it.assetRepository, it.orderRepository.pricingSource, it.orderRepository.stateHolder, graph) }
            is TransferFragment -> details.detailsPm.let { OrderRows(VariableSwapItemsMapper(res, SwapHeaderMapper(res)),
                it.walletProvider, it.transactionService.pricingSource, it.transactionService.stateHolder, graph) }
            else -> null
        }?.attachTo(model)
    }

    /**
     * An order's processing rows: app.exchange.BaseRefreshableViewModel (abstract, implemented by nothing in the first commit)
     * over the first commit's row builder for the order's kind (FixedSwapItemsMapper, VariableSwapItemsMapper), the swap form's
     * model that the details read (swap.SwapViewModel) and the order that the details' store holds (swap.ListStore's, put there
     * by app.eltetro.ResultHandler; swap.DetailStore's, by app.payment.TransferResultConsumer). Its rows (LoginActionHandler
     * kind 0 posts them as paymentMethods) are the sheet's contentState; it lives, and follows the processing steps, as the
     * sheet's model does. It has no send stream of its own.
     */
    private class OrderRows<T>(
        builder: BaseItemAdapter<T>, form: swap.SwapViewModel, pricing: swap.PricingSource, private val orders: StateHolder<Optional<T>>,
        graph: AppComponentImpl,
    ) : BaseRefreshableViewModel<T>(
        builder, form, graph.resourcesRepository, SchedulersProvider(), pricing, graph.proposalStore, graph.analyticsParamProvider,
    ) {
        override fun createObservable(): () -> Single<Optional<T>> = { orders.firstOrError() }

        override fun createSource(): () -> Observable<ConfigState<EvmResult<Transaction>>> = { Observable.empty() }

        override fun createConsumer(): (ConfigState<EvmResult<Transaction>>) -> Unit = {}

        @Suppress("UNCHECKED_CAST")
        fun attachTo(sheet: SwapViewModel) {
            sheet.lifecycleObservable.subscribe(lifecycleConsumer)
            sheet.stateSubject.subscribe(state)
            paymentMethods.observable.subscribe { sheet.contentState.accept(it as List<LoadingItemModel>) }.untilDestroy()
        }
    }

    /** The send steps no class of the program implements; reaching one is an error that names the step. */
    private object Unjoined : SwapService, ExchangeRepository, WalletLoader {
        override fun createProcessingPayload(
            assetParamsFrom: app.analytics.AnalyticsParams, assetParamsTo: app.analytics.AnalyticsParams, amountFrom: String,
            amountUsd: String, rateType: app.exchange.jalveno.RateType, hash: String, walletId: String,
        ) = throw UnsupportedOperationException("swap processing payload: not joined")

        override fun buildTransfer(entity: app.exchange.jalveno.JalvenoTransferTxEntity<app.exchange.jalveno.FeeCalculatedEntity>): Any =
            throw UnsupportedOperationException("swap transfer: not joined")

        override fun send(request: Any, walletId: String): io.reactivex.rxjava3.core.Single<app.transaction.TransactionResult> =
            throw UnsupportedOperationException("swap send: not joined")
    }
}
