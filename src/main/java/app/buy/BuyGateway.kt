package app.buy

import app.buy.model.AvailableCountries
import app.buy.model.AvailableProvider
import app.buy.model.BuyData
import app.buy.model.CreateOrder
import app.buy.model.CreateOrderTx
import app.buy.model.FetchProviders
import app.buy.model.Transaction
import app.data.result.PartialFeeResult
import app.exchange.model.OrderListResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The buy (on-ramp) service: countries, fiats and assets that can be bought, provider offers for
 * an amount, orders and their transactions. Implemented by app.countries.BuyRepository.
 */
interface BuyGateway {
    fun observeCountries(): Maybe<AvailableCountries>

    /** The wallet's complete orders at the buy service. */
    fun fetchAvailableProviders(): Single<List<OrderListResponse.Order>>

    /** Fetches the wallet's orders and stores them as buy transactions. */
    fun loadCredentialData(): Single<Any>

    /** Offers for the request; forceReset drops the cached offers for it first. */
    fun fetchProviders(model: FetchProviders, forceReset: Boolean): Observable<PartialFeeResult<List<AvailableProvider>>>

    /** [fetchProviders] under the name the preset's quote step (app.di.bundle.PresetQuoteLoader) asks for offers by. */
    fun getQuotes(model: FetchProviders, forceReset: Boolean): Observable<PartialFeeResult<List<AvailableProvider>>> =
        fetchProviders(model, forceReset)

    /** Posts the error to the offers of the last request. */
    fun reportFetchError(error: Throwable)

    fun createOrder(model: CreateOrder): Single<CreateOrderTx>

    /** The stored buy transactions of the asset. */
    fun observeAssetById(assetId: String): Flowable<List<Transaction>>

    /** Every stored buy transaction of the account (the purchases in the wallets' history). */
    fun observeTransactions(): Flowable<List<Transaction>>

    /** Every stored buy transaction (app.wallet.balance.TxListLoader, for a wallet without a key of its own). */
    fun all(): Flowable<List<Transaction>> = observeTransactions()

    /** The stored buy transactions bought into the wallet of [walletId] (app.wallet.balance.TxListLoader). */
    fun forAddress(walletId: String): Flowable<List<Transaction>> =
        observeTransactions().map { transactions -> transactions.filter { it.walletId == walletId } }

    /** The id of the first provider offered for the latest provider request; empty until one is (app.wallet.litecoin.MultiplexHandler kind 13 waits for it). */
    fun observeProviders(): Observable<common.Optional<String>>

    fun getBuyData(forceReset: Boolean): Observable<PartialFeeResult<BuyData>>

    /** [getBuyData] under the name the buy country list reads it by (app.swap2.LazyFactory's last kind). */
    fun observeItems(forceReset: Boolean): Observable<PartialFeeResult<BuyData>> = getBuyData(forceReset)

    fun getAvailableAssetsAtAtms(): Single<List<String>>

    /** Stores the given orders as buy transactions, each under the wallet of its asset (orders for an asset without a wallet are not kept). */
    fun observeOrders(orderList: List<OrderListResponse.Order>): Completable
}
