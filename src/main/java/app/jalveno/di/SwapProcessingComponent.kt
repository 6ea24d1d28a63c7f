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
import app.analytics.AnalyticsParams
import app.exceptions.TransferBuildException
import app.exchange.ExchangeHandler
import app.exchange.jalveno.CreateFixedTransactionEntity
import app.exchange.jalveno.CreateFloatTransactionEntity
import app.exchange.jalveno.ExchangeTransaction
import app.exchange.jalveno.FeeCalculatedEntity
import app.exchange.jalveno.JalvenoTransferTxEntity
import app.exchange3.ProcessingState
import app.transaction.TransactionResult
import app.transfer.TransferCriteria
import events.ExchangeAnalyticsTracker
import me.dmdev.rxpm.PresentationModel
import wallet.doge.DogeFee
import wallet.doge.DogeTransferCriteria
import wallet.doge.DogeWallet
import app.ada.AdaFeeEntity
import app.ada.CardanoToken
import app.ada.CardanoTokenTransferCriteria
import app.ada.CardanoTransferCriteria
import app.ada.FixedFeeOption
import app.ripple.criteria.XrpTransferCriteria
import app.transactions2.Trc20Token
import app.transactions2.TronResourceFee
import app.transactions2.TronWallet
import app.tron.criteria.TronTokenTransferCriteria
import app.tron.criteria.TronTransferCriteria
import ripple.RippleFeeWithLevel
import ripple.RippleWallet
import app.solana.SolFee
import app.solana.transfer.SolSplTransferCriteria
import app.solana.transfer.SolTransferCriteria
import app.ton.TonTransferCriteria
import app.ton2.JettonTransferCriteria
import app.ton2.TonToken
import app.ton2.TonWallet
import app.ton2.TransferFee
import app.transaction4.SolanaToken
import app.transaction4.SolanaWallet
import app.bch.BchFeeAtDate
import app.bch.BchTransferCriteriaEntity
import app.bch.BchWallet
import app.bitcoin.LtcFee
import app.bitcoin.LtcTransferCriteria
import app.bitcoin.LtcWallet
import app.btc.wallet.BtcTransferCriteria
import wallet.bitcoin2.BtcFeeEntity
import wallet.bitcoin2.BtcWallet
import app.eth.criteria.Erc20TransferCriteria
import app.eth.criteria.EthTransferCriteria
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.transaction3.TxFee
import app.wallet11.XdcFeeEntity
import app.wallet11.XdcWallet
import app.xdc.criteria.XdcTransferCriteria

/**
 * The home screen's component as the program builds it (app.home.HomeFragment.componentHolder's root): it makes the swap
 * processing sheet's component, which gives app.jalveno.JalvenoFragment its model over the root's DEX swap graph
 * (App.appComponent.swapGraphProvider: its resources and the fee calculator's wallet store), the root's analytics, and
 * a router that hands each screen to the hosting activity (MainActivity.open).
 * Over the fixed- and floating-rate details, the sheet's rows are the first commit's for the order made there ([OrderRows]),
 * which is also the model's send steps (SwapService, ExchangeRepository, WalletLoader): the sheet's Confirm pays the order's
 * deposit from the form's send wallet through the root's CriteriaRouter, then reports it.
 */
internal object SwapProcessingComponent : HomeComponent, JalvenoComponent {

    override fun jalvenoComponent(): JalvenoComponent = this

    override fun inject(fragment: JalvenoFragment) {
        val graph = App.appComponent.swapGraphProvider.get()
        // The order made on the details under the sheet (DialogCallbacks kind 2 opens it over ElteTroFragment, FeeScreenBinder
        // kind 6 over TransferFragment): its rows, by the first commit's builder for a fixed or a floating order.
        val res = graph.resourcesRepository
        val rows = when (val details = fragment.parentFragment) {
            is ElteTroFragment -> details.detailsPm.let { OrderRows(FixedSwapItemsMapper(res, SwapHeaderMapper(res)),
                it.assetRepository, it.orderRepository.pricingSource, it.orderRepository.stateHolder, graph) }
            is TransferFragment -> details.detailsPm.let { OrderRows(VariableSwapItemsMapper(res, SwapHeaderMapper(res)),
                it.walletProvider, it.transactionService.pricingSource, it.transactionService.stateHolder, graph) }
            else -> null
        }
        val model = SwapViewModel(
            rows ?: Unjoined, rows ?: Unjoined, FeeCalculator(graph.databaseProvider), RateProvider(), LimitsProvider(), rows ?: Unjoined,
            ScreenRouter { (fragment.requireActivity() as MainActivity).open(it) },
            AppConfig(), graph.resourcesRepository, ErrorHandler(), App.appComponent.analytics,
        )
        fragment.jalvenoPm = model
        rows?.attachTo(model)
    }

    /**
     * An order's processing rows: app.exchange.BaseRefreshableViewModel (abstract, implemented by nothing in the first commit)
     * over the first commit's row builder for the order's kind (FixedSwapItemsMapper, VariableSwapItemsMapper), the swap form's
     * model that the details read (swap.SwapViewModel) and the order that the details' store holds (swap.ListStore's, put there
     * by app.eltetro.ResultHandler; swap.DetailStore's, by app.payment.TransferResultConsumer). Its rows (LoginActionHandler
     * kind 0 posts them as paymentMethods) are the sheet's contentState; it lives, and follows the processing steps, as the
     * sheet's model does. It has no send stream of its own: it is the sheet's send steps, for its order.
     */
    private class OrderRows<T>(
        builder: BaseItemAdapter<T>, form: swap.SwapViewModel, pricing: swap.PricingSource, private val orders: StateHolder<Optional<T>>,
        private val graph: AppComponentImpl,
    ) : BaseRefreshableViewModel<T>(
        builder, form, graph.resourcesRepository, SchedulersProvider(), pricing, graph.proposalStore, graph.analyticsParamProvider,
    ), SwapService, ExchangeRepository, WalletLoader {
        private lateinit var sheet: SwapViewModel
        private val order get() = orders.value.value as ExchangeTransaction
        private val orderId get() = (order as? CreateFixedTransactionEntity)?.id ?: (order as CreateFloatTransactionEntity).id

        override fun createObservable(): () -> Single<Optional<T>> = { orders.firstOrError() }

        override fun createSource(): () -> Observable<ConfigState<EvmResult<Transaction>>> = { Observable.empty() }

        override fun createConsumer(): (ConfigState<EvmResult<Transaction>>) -> Unit = {}

        @Suppress("UNCHECKED_CAST")
        fun attachTo(sheet: SwapViewModel) {
            this.sheet = sheet
            sheet.lifecycleObservable.subscribe(lifecycleConsumer)
            sheet.stateSubject.subscribe(state)
            paymentMethods.observable.subscribe { sheet.contentState.accept(it as List<LoadingItemModel>) }.untilDestroy()
            // Once the sheet shows, the form's send wallet and fee go to the model, and the order's step to its store
            // (EventConsumer 1: LoadingState, Confirm enabled).
            Observable.combineLatest(scheduler.observeWallet(), scheduler.observeGasFee(),
                sheet.lifecycleObservable.filter { it == PresentationModel.Lifecycle.BINDED }) { wallet, fee, _ -> wallet to fee.data?.feeDetails }
                .filter { it.first.isPresent && it.second != null }.firstElement().observeOn(cache.main()).subscribe { (wallet, fee) ->
                    sheet.rateProvider.walletRelay.accept(wallet)
                    sheet.limitsProvider.feeRelay.accept(Optional(fee))
                    sheet.store.tryEmit(ProcessingState.LoadingState)
                }.untilDestroy()
            // Confirm: the order's fee entity (the wallet it is paid from) is the one the model confirms, and its submit runs.
            sheet.openExchangeAction.observable.subscribe {
                val fee = sheet.limitsProvider.feeRelay.value!!.value!!
                sheet.entityRelay.accept(Optional(FeeCalculatedEntity(fee.feeAmount.money.value, null, fee.description.feeShortName, "",
                    sheet.rateProvider.walletRelay.value!!.value!!.id)))
                sheet.subscribe()
            }.untilDestroy()
        }

        /** The order's deposit, paid from the send wallet at the form's fee: the transfer of each wallet kind the router routes. */
        override fun buildTransfer(entity: JalvenoTransferTxEntity<FeeCalculatedEntity>): Any {
            val (amount, to, fee) = Triple(order.amountExpectedFrom!!, order.payinAddress, entity.feeDetails.fee)
            return when (val wallet = entity.sendWallet) {
                is DogeWallet -> DogeTransferCriteria(wallet, amount, to, fee as DogeFee)
                is RippleWallet -> XrpTransferCriteria(wallet, amount, to, fee as RippleFeeWithLevel, order.payinExtraId?.toUIntOrNull()?.toLong())
                is FixedFeeOption -> CardanoTransferCriteria(wallet, amount, to, fee as AdaFeeEntity, entity.isSendAll)
                is CardanoToken -> CardanoTokenTransferCriteria(wallet, amount, to, fee as AdaFeeEntity, entity.isSendAll)
                is TronWallet -> TronTransferCriteria(wallet, amount, to, fee as TronResourceFee)
                is Trc20Token -> TronTokenTransferCriteria(wallet, amount, to, fee as TronResourceFee)
                is TonWallet -> TonTransferCriteria(wallet, amount, to, fee as TransferFee)
                is TonToken -> JettonTransferCriteria(wallet, amount, to, fee as TransferFee, order.payinExtraId)
                is SolanaWallet -> SolTransferCriteria(wallet, amount, to, fee as SolFee)
                is SolanaToken -> SolSplTransferCriteria(wallet, amount, to, fee as SolFee)
                is BtcWallet -> BtcTransferCriteria(wallet, amount, to, fee as BtcFeeEntity, entity.feeDetails.feeAmount)
                is LtcWallet -> LtcTransferCriteria(wallet, amount, to, fee as LtcFee, entity.feeDetails.feeAmount)
                is BchWallet -> BchTransferCriteriaEntity(wallet, amount, to, fee as BchFeeAtDate, entity.feeDetails.feeAmount)
                is EvmWallet -> EthTransferCriteria(wallet, amount, to, fee as TxFee)
                is EvmErc20Token -> Erc20TransferCriteria(wallet, amount, to, fee as TxFee)
                is XdcWallet -> XdcTransferCriteria(wallet, amount, to, fee as XdcFeeEntity)
                else -> throw TransferBuildException("no transfer for ${wallet.shortName}")
            }
        }

        /**
         * The transfer sent through the root's router, its hash from the route's receipt (an app.transfer.Transaction: a TxReceipt,
         * or an Ethereum or ERC-20 send's EthereumTxReceipt); a send the node refuses is the submit's error.
         */
        override fun send(request: Any, walletId: String): Single<TransactionResult> =
            graph.criteriaRouter.route(request as TransferCriteria, orderId).map { result ->
                val receipt = (result as? EvmResult.EvmSuccess<*>)?.value as? Transaction ?: throw (result as EvmResult.EvmFailure<*>).error
                val wallet = sheet.rateProvider.walletRelay.value!!.value!!
                val amount = order.amountExpectedFrom!!
                TransactionResult(receipt.getHash()!!, AnalyticsParams(wallet.shortName.lowercase()),
                    AnalyticsParams(scheduler.observeAsset().blockingFirst().value?.asset?.shortName.orEmpty().lowercase()),
                    amount.toPlainString(), amount.multiply(wallet.fiatPrice).toPlainString())
            }

        /** The sent deposit reported as the first commit's created-transaction event (exchange_cex_tx_created). */
        override fun createProcessingPayload(
            assetParamsFrom: AnalyticsParams, assetParamsTo: AnalyticsParams, amountFrom: String, amountUsd: String,
            rateType: app.exchange.jalveno.RateType, hash: String, walletId: String,
        ) = ExchangeHandler(ExchangeAnalyticsTracker(sheet.analytics)).logTransactionCreated(
            assetParamsFrom, assetParamsTo, amountFrom, amountUsd, rateType, hash, orderId)
    }

    /** The send steps of a sheet with no order under it; reaching one is an error that names the step. */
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
