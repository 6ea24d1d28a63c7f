/*
 * Wraps the payment API, the local asset table and the stored buy orders behind BuyGateway,
 * turning server replies into app models and keeping loaded results in keyed caches. Buy
 * configuration and provider quotes are each combined with the local assets before mapping, and a
 * missing asset or unknown status fails the whole stream. Completed wallet orders are fetched,
 * converted and inserted into the buy-transaction table, and the transaction observers re-emit
 * from that table joined with the assets. fetchProviders records the last request in lastBuyInput,
 * which observeProviders and reportFetchError then read, so these two do nothing useful before a
 * first fetchProviders call.
 */
package app.countries

import app.asset4.Asset
import app.bundle.applyCompletableSchedulers
import app.bundle.applyMaybeSchedulers
import app.bundle.applyObservableSchedulers
import app.bundle.applySingleSchedulers
import app.bundle.observeOnMainFlowable
import app.bundle.subscribeOnIoFlowable
import app.bundle.parseDecimalOrZeroNullable
import app.buy.model.AvailableCountries
import app.buy.model.AvailableProvider
import app.buy.model.BuyData
import app.buy.model.CreateOrder
import app.buy.model.CreateOrderTx
import app.buy.model.FetchProviders
import app.buy.model.OfferStatus
import app.buy.model.Transaction
import app.exchange.model.PaymentMethod
import app.data.buy.BuyTransactionDao
import app.data.buy.TradeOrder
import app.data.result.PartialFeeResult
import app.data.state.DataStateDelegate
import app.coinrate.AssetDao
import app.coinrate.CoinUsdRateDaoContract
import db.AssetInfo
import app.exchange.mapping.AssetMapperHolder
import app.exchange.mapping.ExchangeItemMapper
import app.exchange.mapping.Placeholder
import app.exchange.model.AvailableConfigResponse
import app.exchange.model.AvailableProviderResponse
import app.exchange.model.OrderListResponse
import app.gateway.BuyGateway
import app.media.ImageUrls
import app.onramp.model.AvailableProvidersRequest
import app.onramp.model.CreateOrderRequest
import app.payment.api.PayApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import java.time.Instant

class BuyRepository(
    val buyApi: PayApi,
    val assetDao: AssetDao,
    private val credentialDao: CoinUsdRateDaoContract,
    private val buyDataMapper: AssetMapperHolder,
    private val buyProvidersMapper: Placeholder,
    val buyTransactionDao: BuyTransactionDao,
    val buyOrderMapper: ExchangeItemMapper,
) : BuyGateway {

    /**
     * Loader for the buy configuration, always requested under the one BUY_DATA_PARAM_NAME key: it
     * takes the first emission of the asset table, zips it with the combined config call, and lets
     * BuyDataCombiner hand both to buyDataMapper.
     */
    private val buyParamCache = DataStateDelegate<BuyData, String> {
        Single.zip(assetDao.getAll().firstOrError(), buyApi.fetchJalvenoCombined(), BuyDataCombiner(this)).map { it as BuyData }
    }
    /** The buy data's cache, read by its key (wallet.addresses.WalletFunction kind 2). */
    val storage get() = buyParamCache
    /**
     * Provider quotes are cached per AvailableProvidersRequest, so each distinct fiat, asset,
     * amount, country and state combination gets its own entry; local assets are converted to
     * Asset first so ProviderAssetMerger can match them by identifier.
     */
    private val buyDataCache =
        DataStateDelegate<List<AvailableProvider>, AvailableProvidersRequest> { rq ->
            Single.zip(assetDao.getAll().firstOrError().map { it.map(buyDataMapper.dbAssetMapper::toAsset) }, buyApi.fetchJalvenoPrices(rq), ProviderAssetMerger())
                .map { it as List<AvailableProvider> }
        }
    /**
     * A failed ATM asset call yields an empty list, not an error.
     */
    private val assetsCache = DataStateDelegate<List<String>, String> { buyApi.fetchAtmAssets().onErrorReturnItem(emptyList()) }
    /**
     * Null until the first fetchProviders call, after which it holds the most recent request.
     */
    private var lastBuyInput: AvailableProvidersRequest? = null

    /**
     * Skips results without a value, such as loading or error states, and keeps the first one that
     * has data; if the stream ends without one, the Maybe completes empty.
     */
    override fun observeCountries(): Maybe<AvailableCountries> {
        return getBuyData(false).filter { it.value != null }.firstElement()
            .map { it.value!!.availableCountries }
            .applyMaybeSchedulers()
    }

    /**
     * Returns the wallet's completed orders rather than providers: the first user id is sent to
     * the order-list call and only rows with isComplete survive; an empty id stream makes toSingle
     * fail with NoSuchElementException.
     */
    override fun fetchAvailableProviders(): Single<List<OrderListResponse.Order>> {
        return credentialDao.getUserIdFlowable().firstElement()
            .toSingle()
            .flatMap { walletId -> buyApi.fetchWalletOrders(walletId) }
            .map { response -> response.rows.filter { it.isComplete } }
            .applySingleSchedulers()
    }

    /**
     * Stores the completed orders through observeOrders and emits the same list only after that
     * insert completes, so an insert failure fails this Single too.
     */
    override fun loadCredentialData(): Single<Any> {
        return fetchAvailableProviders()
            .flatMap { orders -> observeOrders(orders).toSingleDefault(orders as Any) }
            .applySingleSchedulers()
    }

    override fun fetchProviders(
        model: FetchProviders,
        forceReset: Boolean
    ): Observable<PartialFeeResult<List<AvailableProvider>>> {
        with(model) {
            val rq = AvailableProvidersRequest(fromFiat, toAsset, amount, country, state)
            // Clearing the entry first makes a forced fetch start from an empty state for this
            // request instead of showing the stale quote.
            if (forceReset) {
                buyDataCache.reset(rq)
            }
            // Recorded before fetching so that observeProviders and reportFetchError act on this
            // request even while it is still loading.
            lastBuyInput = rq
            return buyDataCache.fetch(rq, forceReset)
                .applyObservableSchedulers()
        }
    }

    override fun observeProviders(): Observable<common.Optional<String>> {
        // Before any provider fetch there is nothing to watch, so a single empty Optional is
        // emitted.
        val rq = lastBuyInput ?: return Observable.just(common.Optional(null))
        // Emits the provider id of the first cached quote, or null while the value is absent or
        // the list is empty.
        return buyDataCache.fetch(rq, false).map { common.Optional(it.value?.firstOrNull()?.provider) }
    }

    override fun reportFetchError(error: Throwable) {
        // Pushes an error-only result into the last request's entry so that its observers see the
        // failure; this is ignored when no request has been made.
        lastBuyInput?.let { buyDataCache.of(it).onNext(PartialFeeResult(error = error)) }
    }

    /**
     * Uses the first user id as the wallet id in the request; the reply keeps only the order id
     * and redirect URL.
     */
    override fun createOrder(model: CreateOrder): Single<CreateOrderTx> {
        return credentialDao.getUserIdFlowable().firstElement()
            .toSingle()
            .flatMap { walletId ->
                with(model) { buyApi.createJalvenoOrder(CreateOrderRequest(walletId, provider, fromFiat, toAsset, amount, country, state, address)) }
            }
            .map { ResponsePairMapper.apply(it) as CreateOrderTx }
            .applySingleSchedulers()
    }

    /**
     * combineLatest waits until both the stored orders for this asset and the asset table have
     * emitted, then re-maps whenever either changes; results are delivered on the main thread.
     */
    override fun observeAssetById(assetId: String): Flowable<List<Transaction>> {
        return credentialDao.getIdCredentialRx().toFlowable()
            .flatMap { credentialId ->
                Flowable.combineLatest(buyTransactionDao.observeByAsset(credentialId, assetId) as Flowable<List<TradeOrder>>, assetDao.getAll()) { orders, assets ->
                    buyOrderMapper.mapToExchanges(orders, assets) as List<Transaction>
                }
            }
            .subscribeOnIoFlowable().observeOnMainFlowable()
    }

    override fun getBuyData(forceReset: Boolean): Observable<PartialFeeResult<BuyData>> {
        return buyParamCache.fetch(BUY_DATA_PARAM_NAME, forceReset)
            .applyObservableSchedulers()
    }

    override fun getAvailableAssetsAtAtms(): Single<List<String>> {
        return assetsCache.sharedRequest(AVAILABLE_ASSETS_AT_ATMS_PARAM_NAME, true)
    }

    /**
     * Inserts one row per completed order.
     */
    override fun observeOrders(orderList: List<OrderListResponse.Order>): Completable {
        // The assets, the credential and the wallets must all be read before the order list is processed.
        return Single.zip(
            assetDao.getAll().firstOrError(),
            credentialDao.getIdCredentialRx(),
            buyTransactionDao.walletsByAsset() as Single<Map<String, String>>
        ) { assets, credentialId, wallets ->
            // Orders whose target asset is not among the known assets, or has no wallet, are dropped.
            orderList.filter { order -> assets.any { it.id == order.to?.asset } && wallets[order.to?.asset] != null }
                .map { order -> toTradeOrder(order, credentialId, wallets.getValue(order.to!!.asset!!)) }
        }.flatMapCompletable { buyTransactionDao.insertAll(it) }
            .applyCompletableSchedulers()
    }

    /**
     * Like observeAssetById but over every stored order of the credential; it sets only the
     * subscribe scheduler, so emissions arrive on the thread that produced them.
     */
    override fun observeTransactions(): Flowable<List<Transaction>> {
        return credentialDao.getIdCredentialRx().toFlowable()
            .flatMap { credentialId ->
                Flowable.combineLatest(buyTransactionDao.get(credentialId) as Flowable<List<TradeOrder>>, assetDao.getAll()) { orders, assets ->
                    buyOrderMapper.mapToExchanges(orders, assets) as List<Transaction>
                }
            }
            .subscribeOnIoFlowable()
    }

    /**
     * A complete order of the buy service as the buy_transactions row of the credential, in the asset's wallet.
     * TradeOrder's fields go to the columns in its constructor's order (InsertionAdapter): crypto_purchase_amount,
     * fiat_purchase_amount, fiat_purchase_symbol, fiat_purchase_name, fiat_amount, fiat_symbol, icons, asset, wallet.
     */
    private fun toTradeOrder(order: OrderListResponse.Order, credentialId: Int, walletId: String): TradeOrder {
        // from, to, createdAt, orderId, status, provider and the target asset must be present; a
        // null throws inside the zip function and fails the whole observeOrders Completable.
        val from = order.from!!
        val to = order.to!!
        val createdAt = order.createdAt!!
        // A digits-only createdAt such as "1500" is taken directly as 1500 ms; anything else must
        // be an ISO-8601 instant, or Instant.parse throws. Unparsable amounts become null, except
        // the USD amount, which falls back to zero.
        return TradeOrder(
            credentialId,
            order.orderId!!,
            createdAt.toLongOrNull() ?: Instant.parse(createdAt).toEpochMilli(),
            order.metaData?.redirectUrl ?: "",
            order.status!!,
            order.provider!!,
            to.amount?.toBigDecimalOrNull(),
            from.amount?.toBigDecimalOrNull(),
            from.fiatPurchaseSymbol ?: "",
            from.currency ?: "",
            from.amountUsd?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
            from.currency ?: "",
            from.fiatPurchaseIcon ?: "",
            from.fiatPurchaseIcon ?: "",
            to.asset!!,
            walletId
        )
    }

    /**
     * Turns each provider quote into an AvailableProvider. first throws NoSuchElementException
     * when no local asset matches the quote's target asset, which fails the provider load.
     */
    inner class ProviderAssetMerger : BiFunction<Any, Any, Any> {

        override fun apply(t: Any, u: Any): Any {
            val availableAssets = t as List<Asset>
            val availableProviders = u as List<AvailableProviderResponse>
            return availableProviders.map { response ->
                val links = response.providerLinks
                val availableAsset = availableAssets.first { asset ->
                    asset.identifier == response.toAsset
                }
                // Offer codes without a known payment method are skipped
                val methods = response.paymentMethods?.run {
                    // Each offer code maps to a list of methods that are then flattened: "card"
                    // yields two entries, repeated codes repeat their methods, and a null offer
                    // list gives an empty list.
                    mapNotNull { offer ->
                        when (offer.code) {
                            "card" -> listOf(
                                PaymentMethod.VISA,
                                PaymentMethod.MASTERCARD
                            )
                            "simplex_account" -> listOf(
                                PaymentMethod.SIMPLEX
                            )
                            "apple_pay" -> listOf(
                                PaymentMethod.GOOGLE_PAY
                            )
                            "IDEAL" -> listOf(
                                PaymentMethod.IDEAL
                            )
                            "BPAY" -> listOf(
                                PaymentMethod.BPAY
                            )
                            "POLI" -> listOf(
                                PaymentMethod.POLI
                            )
                            "sepa_bank_transfer" -> listOf(
                                PaymentMethod.SEPA
                            )
                            "DCINTERAC" -> listOf(
                                PaymentMethod.INTERAC
                            )
                            "gbp_bank_transfer" -> listOf(
                                PaymentMethod.BANK_TRANSFER
                            )
                            else -> null
                        }
                    }.flatten()
                } ?: emptyList()
                // OfferStatus.valueOf throws IllegalArgumentException for a status string that
                // names no constant, failing the load just like an unmatched asset.
                AvailableProvider(
                    response.provider,
                    response.providerName,
                    links?.termsOfUseUrl ?: "",
                    methods,
                    links?.privacyPolicyUrl ?: "",
                    ImageUrls(
                        response.logos?.light,
                        response.logos?.dark
                    ),
                    response.fromFiat,
                    availableAsset,
                    response.amountFrom,
                    parseDecimalOrZeroNullable(response.amountTo),
                    response.amountMin,
                    response.amountMax,
                    parseDecimalOrZeroNullable(response.rate),
                    parseDecimalOrZeroNullable(response.invertedRate),
                    response.createdAt,
                    response.expiredAt,
                    OfferStatus.valueOf(response.status)
                )
            }
        }
    }

    /**
     * Unpacks the zipped asset rows and config response and delegates the mapping to the
     * repository's buyDataMapper.
     */
    class BuyDataCombiner(
        private val repository: BuyRepository
    ) : BiFunction<Any, Any, Any> {

        override fun apply(
            t: Any,
            u: Any
        ): Any {
            val braviVik = t as List<AssetInfo>
            val buyDataResponse = u as AvailableConfigResponse
            return repository.buyDataMapper.apply(buyDataResponse, braviVik)
        }
    }

    /**
     * Pulls the asset list out of a BuyData; any other input fails the cast.
     */
    object ResultFieldExtractor : Function<Any, Any> {

        override fun apply(t: Any): Any {
            val data = t as BuyData
            return data.availableAssets.assets
        }
    }

    /**
     * Each key is a fixed constant, so the configuration cache and the ATM asset cache each hold a
     * single entry.
     */
    companion object {
        private const val BUY_DATA_PARAM_NAME = "BUY_DATA_PARAM_NAME"
        private const val AVAILABLE_ASSETS_AT_ATMS_PARAM_NAME = "AVAILABLE_ASSETS_AT_ATMS_PARAM_NAME"
    }

}
