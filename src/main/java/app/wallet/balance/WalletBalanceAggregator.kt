/*
 * Merges transaction streams from every chain gateway and from the exchange and buy gateways into
 * Flowables of transaction items. Coroutine Flows become Flowables through asFlowable, and most
 * sources are mapped by a handler or flow wrapper that receives this aggregator.
 * observeAllBalances joins them with combineLatest, then filters, maps and removes duplicates. The
 * EVM helpers choose between stored-only and stored-plus-pending streams, and observeAllBalances
 * reuses them with null arguments.
 */
package app.wallet.balance

import address.AddressType
import app.analytics.MultiActionHandler
import app.api2.ApiClient
import app.api3.BalanceRepository
import app.bitcoin.BitcoinGateway2
import app.bitcoincash.BitcoinCashGateway
import app.buy.BuyGateway
import app.datastore.DataStoreGateway
import app.doge.DogeGateway
import app.evm.EvmTxHandler
import app.exchange.LoginActionHandler
import app.exchange.MultiFunctionAdapter
import app.exchange.OrderActionHandler
import app.exchange.RefreshActionHandler
import app.exchange.StateActionHandler
import app.cylevan.SwitchingHandler
import app.transaction3.EvmWallet
import app.evm.data.EvmDataGateway as WalletDao
import app.transaction4.SessionRepository
import app.transactions.ui.TxViewModelMapper
import app.transactions2.TronGateway
import app.wallet.request.CompositeStepHandler
import ripple.RippleGateway
import app.wallet.ripple.WalletStateCombiner
import app.wallet2.WalletRepository
import app.renlelix.RenleLixGateway
import io.reactivex.rxjava3.core.Flowable
import app.alerts.model.TransactionItem as Transaction
import kotlinx.coroutines.rx3.asFlowable
import wallet.data2.WalletDataSource

class WalletBalanceAggregator(
    private val bitcoinGateway: BitcoinGateway2,
    private val dogeGateway: DogeGateway,
    private val cardanoGateway: ApiClient,
    private val ltcGateway: WalletRepository,
    private val renleLixGateway: RenleLixGateway,
    private val bitcoinCashGateway: BitcoinCashGateway,
    val mapper: TxViewModelMapper,
    private val cexGateway: BalanceRepository,
    private val evmGateway: WalletDao,
    private val tronGateway: TronGateway,
    private val solanaGateway: SessionRepository,
    val buyGateway: BuyGateway,
    private val rippleGateway: RippleGateway,
    private val tonGateway: WalletDataSource,
    private val dataStoreGateway: DataStoreGateway,
) {
    /** The mapper of stored transactions to list rows, under the name the per-chain steps read (WalletStateCombiner kind 15). */
    val walletMapper: TxViewModelMapper get() = mapper


    /**
     * Returns EVM transactions for the given walletId and address, both passed through as given,
     * null included. With singleSource false, combineLatest waits until the stored and pending
     * streams have each emitted once, then re-emits the TxListMerger result whenever either
     * changes. In both cases EvmTxHandler(this, 12) maps the result.
     */
    fun observeEvmBalance(
        address: String?,
        singleSource: Boolean,
        walletId: Long?,
    ): Flowable<List<Transaction>> {

        // without a single source, the pending transactions are combined in
        return if (singleSource) {

            evmGateway.observeWalletTransactions(walletId, address).asFlowable()

        } else {

            Flowable.combineLatest(
                evmGateway.observeWalletTransactions(
                    walletId,
                    address
                ).asFlowable(),

                evmGateway.observePendingTransactions(
                    address,
                    walletId
                ).asFlowable(),

                TxListMerger
            )
        }.map(EvmTxHandler(this, 12))
    }

    /**
     * With a wallet, combines that chain's stored and pending transactions through
     * ExchangeTxListMerger. With null, the when yields null and the let falls back to
     * observeTransactions(null) alone, with no pending ones. Both paths then pass through
     * CompositeStepHandler(this, 10), and the result is cast unchecked to a list of transactions.
     */
    fun observeEvmWallet(
        wallet: EvmWallet?
    ): Flowable<List<Transaction>> {

        return when {
            wallet != null -> {

                val chainId = wallet.chainId

                Flowable.combineLatest(
                    evmGateway.observeTransactions(chainId).asFlowable(),

                    evmGateway.observePendingTransactions(null, chainId).asFlowable(),

                    ExchangeTxListMerger
                )
            }

            else -> null
        }.let { list ->
                list ?: return@let evmGateway.observeTransactions(null).asFlowable()
        }.map(CompositeStepHandler(this, 10)) as Flowable<List<Transaction>>
    }

    /**
     * Builds eighteen sources and joins them. combineLatest emits nothing until every source has
     * emitted once, so one silent gateway holds back the whole list. After that, each new emission
     * rebuilds the list from the latest of all sources, and an error from any source ends the
     * stream. Each result is flattened in source order, passed to WalletListFlattener2, then
     * through TransactionAddressFilter, ListMapper.transactionMapper and ListDuplicationFilter in
     * that order.
     */
    fun observeAllBalances(): Flowable<List<Transaction>> {

        val btcTxListCascade = BtcTxMapFlow(bitcoinGateway.observeTransactions(null), this)
            .asFlowable()

        // A null wallet takes the fallback branch: all stored EVM transactions, with no pending
        // merge.
        val evmTxFlow = observeEvmWallet(null)

        // singleSource true skips the pending merge, so among these sources pending EVM
        // transactions enter only through evmPending below.
        val evmBalance = observeEvmBalance(
            singleSource = true,
            walletId = null,
            address = null
        )

        val adaGrouped = cardanoGateway.observeAddressItems()
            .map(MultiFunctionAdapter(this, 12))

        val dogeBalance = dogeGateway.observeTransactions()
            .asFlowable()
            .map(WalletStateCombiner(this, 15))

        // StateActionHandler gets null instead of this aggregator; its output is then mapped by
        // LoginActionHandler, which does receive the aggregator.
        val adaBalance = cardanoGateway.getStream()
            .map(StateActionHandler(null, 13))
            .map(LoginActionHandler(this, 13))

        val ltcGrouped = ltcGateway.observeTransactions(null)
            .asFlowable()
            .map(SwitchingHandler(this, 22))

        val bchGrouped = BchTxMapFlow(bitcoinCashGateway.observeTransactions(
            AddressType.P2PKH
        ), this).asFlowable()

        val xdcGrouped = XdcTxFlow(renleLixGateway.observeTransactions(), this).asFlowable()

        val evmPending = evmGateway.observePendingTransactions(null, null)
            .asFlowable()
            .map(MultiActionHandler(this, 12))

        val cexBalance = cexGateway.observeOrders()
            .map(RefreshActionHandler(this, 9))

        val tronConfirmed = TronTxFlow(tronGateway.observeTransactions(), this)
            .asFlowable()

        val tronPending = Trc20TxFlow(tronGateway.observeTokenTransactions(), this)
            .asFlowable()

        val solNative = SolanaTransactionsFlow(solanaGateway.observeTransactions(null), this)
            .asFlowable()

        val solTokens = SolanaTokenTransactionsFlow(solanaGateway.observeTokenTransactions(null, null), this)
            .asFlowable()

        val ramp = buyGateway.observeTransactions()
            .map(OrderActionHandler(this, 16))

        val xrp = RippleTransactionsFlow(rippleGateway.observeTransactions(null), this)
            .asFlowable()

        val ton = TonTxFlow(tonGateway.observeTransactions(null), this).asFlowable()

        // every source emits its latest list; the results are joined into one
        return Flowable.combineLatest(
            listOf(
                btcTxListCascade,

                evmTxFlow,
                evmBalance,
                adaGrouped,
                dogeBalance,
                adaBalance,
                ltcGrouped,
                bchGrouped,
                xdcGrouped,
                evmPending,
                cexBalance,
                tronConfirmed,
                tronPending,
                solNative,
                solTokens,
                ramp,
                xrp,
                ton,
            ),
            { lists -> WalletListFlattener2.apply(lists.flatMap { it as List<*> }) as List<Transaction> }
        ).map(TransactionAddressFilter.instance)
            .map(ListMapper.transactionMapper)
            .map(ListDuplicationFilter.instance)
    }
}
