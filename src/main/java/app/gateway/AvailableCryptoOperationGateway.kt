/*
 * Reports which crypto operations are open for each wallet or asset by merging exchange
 * availability, buy data, wallet lists and detected balances into reactive streams. Exchange
 * availability comes from observeExchangeAvailability, which the other methods reuse. Wallet
 * availability and operation lists use Flowable.combineLatest. That emits nothing until every
 * source has emitted once, and then emits a new result on each later source value.
 * getAvailableOperationsForAsset bridges the Rx sources into coroutine Flows.
 * observeOperationsForAsset reads from cache instead of the live sources.
 */
package app.gateway

import app.sybevia.AssetResponse
import app.api3.WalletRepository
import app.balances.TransactionProvider
import app.buy.Holder
import app.bundle.WrapErrorAsEmpty
import app.bundle.WrapValue
import app.wallet.litecoin.LtcSyncLambdas
import app.wallet.request.RequestFactory
import app.wallet.ripple.WalletStateCombiner
import app.asset4.Asset as Cryptocurrency
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.reactive.asFlow
import app.state.StateHolder
import app.availability.AvailabilityState
import app.assets.BalanceRepository
import app.purchase.BuyGateway
import app.exchange.ExchangeRepositoryContract
import app.wallets.WalletsRepository
import io.reactivex.rxjava3.functions.Function
import app.util.ObservableUtil

class AvailableCryptoOperationGateway(
    private val assetsGateway: BalanceRepository,
    private val exchangeGateway: ExchangeRepositoryContract,
    private val buyGateway: BuyGateway,
    private val calviLioGateway: RequestFactory,
    private val walletsRepository: WalletsRepository,
    private val balanceDetectorGateway: TransactionProvider
) : WalletRepository {

    /**
     * Holds availability maps keyed by string; observeOperationsForAsset takes its first value.
     */
    val cache: StateHolder<Map<String, AvailabilityState>> = StateHolder()

    /**
     * On an error from any of the three sources, the stream emits one empty map and completes
     * instead of failing.
     */
    override fun observeWalletAvailability(wallets: List<String>): Flowable<Map<String, AvailabilityState>> {
        val exchangeObservable = observeExchangeAvailability()

        // LATEST backpressure keeps only the newest buy value a slow subscriber has not yet
        // consumed.
        val buyObservable = buyGateway.getBuyData(false)
            .map(IconUrlMapper.instance)
            .toFlowable(BackpressureStrategy.LATEST)

        // LtcSyncLambdas serves as the combiner for the three sources, built with 3, the wallet
        // ids and this gateway.
        val method = LtcSyncLambdas(3, wallets, this)

        return (Flowable.combineLatest(
            exchangeObservable,
            buyObservable,
            method
        ) as Flowable<Map<String, AvailabilityState>>)
            .onErrorReturnItem(emptyMap())
    }

    override fun observeOperations(operations: ArrayList<ArrayList<Int>>?): Flowable<List<AssetResponse>> {
        val assetsObserver = assetsGateway.observeBalances()
            .filter(NonEmptyListPredicate)

        val exchangeObserver: Flowable<List<Cryptocurrency>> = observeExchangeAvailability()

        // This source emits one empty list and completes; combineLatest keeps reusing that last
        // value, so it never holds back the combination.
        val calviLioObserver: Flowable<List<Any>> = Flowable.just(emptyList())

        // The timeout fails this source if no wallet list arrives within one second of subscribing.
        // Nothing below handles that error, so it ends the combined stream.
        val conditionsObserver = walletsRepository.observeWallets()
            .timeout(Flowable.timer(1L, TimeUnit.SECONDS)) { Flowable.never<Long>() }
            .distinctUntilChanged(PriceResponseComparator.equalityInstance)

        // A failing config stream becomes the WrapErrorAsEmpty value and completes, so
        // combineLatest keeps its last value instead of failing the whole operations stream.
        val balanceDetectorObserver = balanceDetectorGateway.config
            .map<Any>(DetectedBalanceSelector.IDENTITY)
            .map(WrapValue)
            .onErrorReturn(WrapErrorAsEmpty)

        // WalletStateCombiner, given the operations and 4, builds each result from the latest
        // values of the five sources.
        val method = WalletStateCombiner(operations, 4)


        return Flowable.combineLatest(
            assetsObserver,
            exchangeObserver,
            calviLioObserver,
            conditionsObserver,
            balanceDetectorObserver,
            method
        ) as Flowable<List<AssetResponse>>
    }

    /**
     * Errors in either source become empty lists, so the asset reads as unavailable instead of
     * ending the flow. For example, if assetId appears only in the exchange list, the result is
     * AvailabilityState(true, true, false). The first field is always true.
     */
    override fun getAvailableOperationsForAsset(assetId: String?): Flow<AvailabilityState> {
        val exchangeFlow = observeExchangeAvailability()
            .onErrorReturn(EmptyOnErrorList)
            .asFlow()

        val solroLin = buyGateway.getBuyData(false)
            .map(IconUrlMapper.instance)
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn(EmptyOnErrorFlag)
            .asFlow()



        return combine(exchangeFlow, solroLin) { isExchangeAvailable, isBuyAvailable ->
            val availableForExchange = isExchangeAvailable.any { it.identifier == assetId }
            // The buy list is untyped here, so each element is cast to Cryptocurrency before its
            // identifier is compared.
            val availableForBuy = (isBuyAvailable as List<*>).any { (it as Cryptocurrency).identifier == assetId }

            val availability = AvailabilityState(true, availableForExchange, availableForBuy)

            availability
        }
    }

    /**
     * Fee states that are not enabled are dropped, and enabled ones are unwrapped into their asset
     * list. An error is replaced through ThrowableToUnitMapper.
     */
    fun observeExchangeAvailability(): Flowable<List<Cryptocurrency>> =
        exchangeGateway.observeFees(false)
            .filter(SuccessFilter)
            .map(ResultValueMapper)
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn(ThrowableToUnitMapper)

    /**
     * Takes the first cached map and applies Holder(assetId, 4) to it, casting the result to
     * AvailabilityState.
     */
    override fun observeOperationsForAsset(assetId: String): Single<AvailabilityState> {
        return ObservableUtil.firstOrError(cache, cache)
            .map { Holder(assetId, 4).applyOne(it) as AvailabilityState }
    }

    /**
     * Turns a buy-data error into an empty list, so no asset counts as buyable.
     */
    private object EmptyOnErrorFlag : Function<Throwable, List<Cryptocurrency>> {

        override fun apply(t: Throwable) = emptyList<Cryptocurrency>()
    }

    private object EmptyOnErrorList : Function<Throwable, List<Cryptocurrency>> {
        override fun apply(t: Throwable) = emptyList<Cryptocurrency>()
    }
}
